/*
 * Part of the backend stand-in (see StubServer): the endpoints of the comments, ratings and certificates.
 * Data: "comments", "scoreNorms", "scores" (reviews), "certificateTypes", "certificates" ({Id = course
 * or event id, Type, State "1" = to generate / "2" = generated, Url}) and "achievements" (the learning
 * record, shared with MineRoutes). A like is refused the second time, a review the second time for a
 * course, and only one's own comment may be deleted.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class CommentRoutes {

    private CommentRoutes() {
    }

    static void register(StubServer s) {
        // Comments: a comment has DependentType/DependentId, a reply has ParentId; DingUsers holds who liked it.
        s.on("GET", "/api/Comment/Paging", r -> listPage(s, r, c -> !c.has("ParentId")
                && c.get("DependentType").getAsString().equals(r.get("DependentType"))
                && c.get("DependentId").getAsString().equals(r.get("DependentId"))));
        s.on("GET", "/api/Comment/ReplyPaging", r -> listPage(s, r, c -> isReplyTo(c, r.get("ParentId"))));
        s.onUser("POST", "/api/Comment/Rating/Ding/{Id}", r -> {
            JsonObject c = comment(s, r.get("Id"));
            JsonArray users = c.getAsJsonArray("DingUsers");
            if (users.contains(StubServer.str(r.user))) {
                return StubServer.fail("您已经点过赞了", 0);
            }
            users.add(r.user);
            return StubServer.ok(view(s, c, r.user));
        });
        s.onUser("POST", "/api/Comment/{DependentType}/{DependentId}", r -> {
            JsonObject c = newComment(s, r);
            c.addProperty("DependentType", r.get("DependentType"));
            c.addProperty("DependentId", r.get("DependentId"));
            s.array("comments").add(c);
            return StubServer.ok(view(s, c, r.user));
        });
        s.onUser("POST", "/api/Comment/{Id}", r -> {
            JsonObject parent = comment(s, r.get("Id"));
            JsonObject c = newComment(s, r);
            c.addProperty("ParentId", parent.get("Id").getAsString());
            s.array("comments").add(c);
            return StubServer.ok(view(s, c, r.user));
        });
        s.onUser("DELETE", "/api/Comment/{Id}", r -> {
            JsonObject c = comment(s, r.get("Id"));
            if (!c.get("UserId").getAsString().equals(r.user)) {
                return StubServer.fail("只能删除自己的评论", 0);
            }
            JsonArray all = s.array("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o == c || isReplyTo(o, r.get("Id"))) {
                    all.remove(i);
                }
            }
            return StubServer.ok(null);
        });

        // Ratings of a course: the criteria, a summary, paged reviews, the permission and a new review.
        s.on("GET", "/api/ResourceEvaluation/Norm", r -> StubServer.ok(s.array("scoreNorms")));
        s.on("GET", "/api/ResourceEvaluation/Sum", r -> {
            List<JsonObject> reviews = reviews(s, r.get("DependentId"));
            int[] stars = new int[5];
            int total = 0;
            for (JsonObject o : reviews) {
                int overall = o.get("OverallEvaluation").getAsInt();
                stars[overall - 1]++;
                total += overall;
            }
            int n = Math.max(1, reviews.size());
            JsonObject sum = new JsonObject();
            sum.addProperty("ApplauseCount", stars[3] + stars[4]);
            sum.addProperty("MediumCount", stars[2]);
            sum.addProperty("PoorCount", stars[0] + stars[1]);
            sum.addProperty("ApplauseRate", (stars[3] + stars[4]) / (float) n);
            sum.addProperty("Score", total * 2 / (float) n);
            JsonArray rates = new JsonArray();
            for (int star : stars) {
                rates.add(star / (float) n);
            }
            sum.add("EvaluationStarRates", rates);
            return StubServer.ok(sum);
        });
        s.on("GET", "/api/ResourceEvaluation/Paging", r -> {
            List<JsonElement> items = new ArrayList<>(reviews(s, r.get("DependentId")));
            JsonObject page = StubServer.page(items, r, "PageListInfos");
            page.addProperty("Total", items.size());
            return StubServer.ok(page);
        });
        s.onUser("GET", "/api/ResourceEvaluation/IsAllow", r -> {
            if (reviewed(s, r.get("CourseId"), r.user)) {
                return StubServer.fail("您已经评价过该课程", 0);
            }
            return StubServer.ok(null);
        });
        s.onUser("POST", "/api/ResourceEvaluation", r -> {
            JsonObject body = r.body.getAsJsonObject();
            if (reviewed(s, body.get("DependentId").getAsString(), r.user)) {
                return StubServer.fail("您已经评价过该课程", 0);
            }
            JsonObject account = s.data.getAsJsonObject("account");
            JsonObject review = new JsonObject();
            review.addProperty("UserId", r.user);
            review.addProperty("NickName", account.get("Nickname").getAsString());
            review.addProperty("Avatar", account.get("Avatar").getAsString());
            review.addProperty("CreateTime", now());
            review.addProperty("DependentId", body.get("DependentId").getAsString());
            review.addProperty("DependentType", body.get("DependentType").getAsString());
            review.addProperty("ModuleId", r.get("ModuleId"));
            review.add("OverallEvaluation", body.get("OverallEvaluation"));
            for (JsonElement e : body.getAsJsonArray("Evaluations")) {
                review.add(e.getAsJsonObject().get("Key").getAsString(), e.getAsJsonObject().get("Value"));
            }
            review.add("Evaluations", body.get("Evaluations"));
            s.array("scores").add(review);
            return StubServer.ok(null);
        });

        // Completion certificates: the types, a type's certificates, a course's state, generation and the learning record.
        s.on("GET", "/api/Completion/Certificate/Type", r -> StubServer.ok(s.array("certificateTypes")));
        s.onUser("GET", "/api/Completion/Certificate", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : s.array("certificates")) {
                if (e.getAsJsonObject().get("Type").getAsString().equals(r.get("Type"))) {
                    items.add(e);
                }
            }
            return StubServer.ok(StubServer.page(items, r, "PageListInfos"));
        });
        s.onUser("GET", "/api/Completion/Certificate/State", r ->
                StubServer.ok(certificate(s, r.get("CourseId")).get("State")));
        s.onUser("GET", "/api/Completion/Generate/Certificate", r -> {
            JsonObject c = certificate(s, r.get("CourseId"));
            String name = r.get("Name");
            if ("1".equals(c.get("State").getAsString())) {
                if (name == null || name.isEmpty()) {
                    return StubServer.fail("请填写名字", 0);
                }
                c.addProperty("HolderName", name);
                c.addProperty("State", "2");
            }
            return StubServer.ok(c.get("Url"));
        });
        s.onUser("POST", "/api/Student/PersonalResults", r -> {
            JsonObject c = certificate(s, r.get("CourseId"));
            for (JsonElement e : s.array("achievements")) {
                if (r.get("CourseId").equals(e.getAsJsonObject().get("ResultsId").getAsString())) {
                    return StubServer.fail("该证书已存入学习档案", 0);
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("Id", "a-" + (s.array("achievements").size() + 1));
            a.addProperty("ResultsName", c.get("Name").getAsString());
            a.addProperty("ResultsId", c.get("Id").getAsString());
            JsonObject type = new JsonObject();
            type.add("Name", StubServer.byKey(s.array("certificateTypes"), "Id").get(c.get("Type").getAsString()).getAsJsonObject().get("Name"));
            a.add("ResultsType", type);
            a.addProperty("Organization", c.getAsJsonObject("ExpandDictionary").get("CopyrightOwner").getAsString());
            a.addProperty("CreateDateTime", now());
            a.addProperty("JumpUrl", c.get("Url").getAsString());
            s.array("achievements").add(a);
            return StubServer.ok(null);
        });
    }

    /** One page of the comments that match, newest first, with their Total. */
    private static StubServer.Reply listPage(StubServer s, StubServer.Request r, Predicate<JsonObject> match) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : s.array("comments")) {
            if (match.test(e.getAsJsonObject())) {
                items.add(0, view(s, e.getAsJsonObject(), r.user));
            }
        }
        JsonObject page = StubServer.page(items, r, "PageListInfos");
        page.addProperty("Total", items.size());
        return StubServer.ok(page);
    }

    private static boolean isReplyTo(JsonObject c, String id) {
        return c.has("ParentId") && c.get("ParentId").getAsString().equals(id);
    }

    private static JsonObject newComment(StubServer s, StubServer.Request r) {
        JsonObject account = s.data.getAsJsonObject("account");
        JsonObject c = new JsonObject();
        c.addProperty("Id", "cm-" + System.nanoTime());
        c.addProperty("UserId", r.user);
        c.addProperty("TargetUserNickName", account.get("Nickname").getAsString());
        c.addProperty("TargetUserAvatar", account.get("Avatar").getAsString());
        c.addProperty("Content", r.get("Content"));
        c.addProperty("CreateTime", now());
        c.add("DingUsers", new JsonArray());
        return c;
    }

    /** The comment as the app reads it: its like count, whether this user liked it, and its reply count. */
    private static JsonObject view(StubServer s, JsonObject c, String user) {
        JsonObject v = c.deepCopy();
        JsonArray users = (JsonArray) v.remove("DingUsers");
        v.addProperty("DingNum", users.size());
        v.addProperty("HasRating", user != null && users.contains(StubServer.str(user)));
        int replies = 0;
        for (JsonElement e : s.array("comments")) {
            replies += isReplyTo(e.getAsJsonObject(), c.get("Id").getAsString()) ? 1 : 0;
        }
        v.addProperty("PassReplyNum", replies);
        return v;
    }

    private static JsonObject comment(StubServer s, String id) {
        return StubServer.byKey(s.array("comments"), "Id").get(id).getAsJsonObject();
    }

    private static JsonObject certificate(StubServer s, String id) {
        return StubServer.byKey(s.array("certificates"), "Id").get(id).getAsJsonObject();
    }

    /** The reviews of a course, newest first. */
    private static List<JsonObject> reviews(StubServer s, String courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.array("scores")) {
            if (e.getAsJsonObject().get("DependentId").getAsString().equals(courseId)) {
                list.add(0, e.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean reviewed(StubServer s, String courseId, String user) {
        for (JsonObject o : reviews(s, courseId)) {
            if (o.has("UserId") && o.get("UserId").getAsString().equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
