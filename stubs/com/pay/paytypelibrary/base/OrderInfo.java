// Stand-in for the cashier library's pay result (com.pay.paytypelibrary, not served by any registry):
// the launch parameters read from the pay info.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private final String payInfo;
    private final String wxAppId;
    private final String ghOriId;
    private final String pathUrl;
    private final String tokenId;
    private final String miniProgramType;

    OrderInfo(String payInfo, String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType) {
        this.payInfo = payInfo;
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    /** The pay info this result was read from. */
    @Override
    public String toString() {
        return payInfo;
    }
}
