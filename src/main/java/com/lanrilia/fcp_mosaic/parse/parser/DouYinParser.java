package com.lanrilia.fcp_mosaic.parse.parser;

import com.lanrilia.fcp_mosaic.parse.Parser;
import com.lanrilia.fcp_mosaic.parse.callback.ParseCallback;

/**
 * 抖音解析
 */
public class DouYinParser implements Parser {

    /**
     * Delegates to the inherited videoBaseParse and converts each found URL by replacing every
     * "playwm" with "play", e.g. ".../playwm/?id=1" becomes ".../play/?id=1".
     */
    @Override
    public boolean parseHtml(String html, ParseCallback callback) {
        return videoBaseParse(html, callback, videoUrl -> videoUrl.replace("playwm","play"));
    }
}
