package com.lanrilia.fcp_mosaic.parse.callback;

/**
 * Single-method interface, so parsers can pass it as a lambda.
 */
public interface ConvertUrlCallback {
    /**
     * 转换url为无水印的url
     */
    String convertUrl(String videoUrl);
}
