/*
 * Platforms ParserFactory scans, in this order; the first whose domain appears in a URL wins.
 */
package com.lanrilia.fcp_mosaic.parse;

/**
 * 支持解析的平台名称在此数组中进行配置
 */
class ParsePlatformConfig {

    public static final Platform[] platforms
            = new Platform[]{
            Platform.DOUYIN,
            Platform.KUAISHOU,
            Platform.XIGUA,
    };
}
