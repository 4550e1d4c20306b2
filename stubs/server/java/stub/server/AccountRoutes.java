/*
 * Part of the backend stand-in (see StubServer): the endpoints of the login with QQ/WeChat, phone codes, user and student info, avatar, space settings, version info.
 * QQ and WeChat sign in the data file's account once bound: an unbound QQ token or WeChat code
 * answers msgCode 104 (WeChat with a unique_code standing for it); a second call with a phone
 * number and the code last sent to it binds it. Data keys: "phoneCodes" (number → code sent),
 * "accountBindings" ("qq:<token>", "wx:<code>"), "accountWeiXinPending" (unique_code → "wx:<code>"),
 * "account" (student and user info; an uploaded avatar is kept as a data: URL) and "appVersion".
 * The GET user and student info and the space settings are served by MineRoutes and LearningRoutes.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "/Account/QQLogin", r -> signIn(s, r, "qq:" + r.get("AccessToken"), null));
        s.on("POST", "/Account/WeiXinLogin", r -> {
            if (isEmpty(r.get("Mobile"))) {
                String unique = "u-" + UUID.randomUUID();
                object(s, "accountWeiXinPending").addProperty(unique, "wx:" + r.get("AuthCode"));
                JsonObject data = new JsonObject();
                data.addProperty("unique_code", unique);
                return signIn(s, r, "wx:" + r.get("AuthCode"), data);
            }
            JsonElement pending = object(s, "accountWeiXinPending").get(r.get("AuthCode"));
            if (pending == null) {
                return StubServer.fail("请重新登录", 400);
            }
            return signIn(s, r, pending.getAsString(), null);
        });
        s.on("GET", "/Csrf", r -> {
            JsonObject token = new JsonObject();
            token.addProperty("Token", "csrf-" + UUID.randomUUID());
            return StubServer.ok(token);
        });
        s.on("POST", "/Account/SendVerifyCode", r -> {
            String phone = part(r, "PhoneNumber")[1];
            if (!phone.matches("1\\d{10}")) {
                return StubServer.fail("手机号格式不正确", 400);
            }
            object(s, "phoneCodes").addProperty(phone, String.format("%06d", new Random().nextInt(1000000)));
            return StubServer.ok(null);
        });
        s.onUser("PUT", "/api/Student", r -> update(s, r));
        s.onUser("POST", "/localApi/UpdateUser", r -> update(s, r));
        s.onUser("POST", "/localApi/UploadAvatar", r -> {
            String[] file = part(r, "UploadFile");
            Matcher type = Pattern.compile("Content-Type: (\\S+)").matcher(file[0]);
            String url = "data:" + (type.find() ? type.group(1) : "image/jpeg") + ";base64,"
                    + Base64.getEncoder().encodeToString(file[1].getBytes(StandardCharsets.ISO_8859_1));
            s.data.getAsJsonObject("account").addProperty("Avatar", url);
            JsonObject icon = new JsonObject();
            icon.addProperty("Url", url);
            return StubServer.ok(icon);
        });
        s.on("GET", "/api/AppVersion", r -> StubServer.ok(s.data.get("appVersion")));
    }

    /** Signs in a bound identity; binds it first when a phone number and its code are sent. */
    private static StubServer.Reply signIn(StubServer s, StubServer.Request r, String identity, JsonObject unbound) {
        String phone = r.get("Mobile");
        if (!isEmpty(phone)) {
            JsonElement sent = object(s, "phoneCodes").get(phone);
            if (sent == null || !sent.getAsString().equals(r.get("Code"))) {
                return StubServer.fail("验证码错误", 400);
            }
            s.array("accountBindings").add(identity);
        }
        if (!s.array("accountBindings").contains(new JsonPrimitive(identity))) {
            return StubServer.wrap(false, "请绑定手机号", 104, unbound);
        }
        return StubServer.ok(s.issueToken(s.data.getAsJsonObject("account").get("UserId").getAsString()));
    }

    /** Stores each field sent (Nickname, Name, Interest, ...) in the account. */
    private static StubServer.Reply update(StubServer s, StubServer.Request r) {
        JsonObject account = s.data.getAsJsonObject("account");
        for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
            account.add(e.getKey(), e.getValue());
        }
        return StubServer.ok(account);
    }

    /** The named part of a multipart body: its headers and its content, bytes kept as ISO-8859-1 text. */
    private static String[] part(StubServer.Request r, String name) {
        String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9);
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0 && part.substring(0, split).contains("name=\"" + name + "\"")) {
                return new String[]{part.substring(0, split), part.substring(split + 4, part.length() - 2)};
            }
        }
        return null;
    }

    private static JsonObject object(StubServer s, String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonObject());
        }
        return s.data.getAsJsonObject(key);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
