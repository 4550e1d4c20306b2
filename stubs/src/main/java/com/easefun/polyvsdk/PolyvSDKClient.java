// Stand-in for the Polyv VOD SDK's client: only the set-up entry point this app calls, plus the
// user id it was set up with. The real client signs the player's requests with the keys handed
// to it; the player stand-in plays without them, so this keeps only the user id.
package com.easefun.polyvsdk;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private String userId;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void settingsWithUserid(String userId, String secretKey, String readToken, String writeToken) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
