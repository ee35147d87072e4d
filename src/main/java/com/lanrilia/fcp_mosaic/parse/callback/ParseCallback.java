package com.lanrilia.fcp_mosaic.parse.callback;

import com.lanrilia.fcp_mosaic.parse.error.ParseError;

/**
 * Receives the outcome of a parse: the final video URL on success, or a ParseError on failure.
 */
public interface ParseCallback {
    /**
     * 解析成功
     */
    void success(String videoUrl);

    /**
     * 解析失败
     * @param error       最终的错误
     */
    void error(ParseError error);
}
