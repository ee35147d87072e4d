/*
 * Picks a Parser for a URL by walking ParsePlatformConfig.platforms in order and testing whether
 * the URL contains each platform's domain as a substring.
 */
package com.lanrilia.fcp_mosaic.parse;

public class ParserFactory {

    /**
     * 根据url获取解析器
     */
    public Parser getParser(String url) throws Exception {
        for (Platform platform : ParsePlatformConfig.platforms) {
            if(isPlatform(url,platform)){
                return platform.getParser();
            }
        }
        // Reached when no configured domain matches; calling isSupportPlatform first avoids it.
        throw new Exception();
    }

    /**
     * 判断url属于哪个平台
     */
    private boolean isPlatform(String url, Platform platform) {
        // A plain substring test, so the domain may appear anywhere in the URL, including the
        // query.
        return url.contains(platform.getDomain());
    }

    /**
     * 判断url是否在支持的平台列表内
     */
    public boolean isSupportPlatform(String url){
        for (Platform platform : ParsePlatformConfig.platforms) {
            if(isPlatform(url,platform)){
                return true;
            }
        }
        return false;
    }
}
