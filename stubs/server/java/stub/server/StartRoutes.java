/*
 * Part of the backend stand-in (see StubServer): the start-up endpoints, sign-in tokens, home
 * settings and the video service's app secret.
 */
package stub.server;

import com.google.gson.JsonObject;

final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StubServer s) {
        // Client credentials go unchecked and any non-empty code is accepted, where an OAuth 2.0
        // token endpoint refuses unissued codes (invalid_grant).
        s.on("POST", "/connect/token", r -> {
            String grant = r.get("grant_type");
            String account = s.data.getAsJsonObject("account").get("UserId").getAsString();
            if ("client_credentials".equals(grant)) {
                return StubServer.bare(s.issueToken(""));
            }
            if ("authorization_code".equals(grant) && r.get("code") != null && !r.get("code").isEmpty()) {
                return StubServer.bare(s.issueToken(account));
            }
            if ("refresh_token".equals(grant) && s.refreshTokens.containsKey(r.get("refresh_token"))) {
                return StubServer.bare(s.issueToken(account));
            }
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            return new StubServer.Reply(400, error.toString());
        });
        s.on("GET", "/api/BaseData", r -> StubServer.ok(s.data.get("homeSetting")));
        s.on("GET", "/VOD/APPSecret", r -> {
            if (!s.accessTokens.containsKey(r.token)) {
                return new StubServer.Reply(401, "");
            }
            return StubServer.ok(s.data.get("vod"));
        });
    }
}
