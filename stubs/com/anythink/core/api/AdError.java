// Stand-in for TopOn's ad error (the ad service is not rebuilt).
package com.anythink.core.api;

public class AdError {

    private final String desc;

    public AdError(String desc)
    {
        this.desc = desc;
    }

    /**
     * Gives only the description passed in, where TopOn's string also includes the error codes.
     */
    public String printStackTrace()
    {
        return desc;
    }
}
