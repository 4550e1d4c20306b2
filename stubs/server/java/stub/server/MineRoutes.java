/*
 * Part of the backend stand-in (see StubServer): the endpoints of the mine tab: user and student
 * info, points, favourites, likes, books, follows, learning record, friends, feedback.
 * Data keys: "account" (user and student info), "points", "favorites" and "likes" ({Id,
 * Dependent: {DependentType, DependentId}}), "myBooks" (ids of "books"), "follows" ({Id,
 * Dependent: {DependentId, DependentName, DependentType}}), "personalInfo" (the learning record;
 * absent = none yet), "achievements", "friends" ({Id, TargetUserId, TargetUserNickName,
 * TargetUserAvatar, CreateTime; a friend's or learner's "CourseIds"),
 * "eventCertificates", "feedbackStrategies" (group → setting id), "feedbackSettings" and
 * "feedbacks".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(StubServer s) {
        s.onUser("GET", "/localApi/UserInfo", r -> StubServer.ok(s.data.get("account")));
        s.onUser("GET", "/api/Student", r -> StubServer.ok(s.data.get("account")));
        s.onUser("GET", "/api/Points/User", r -> StubServer.ok(s.data.get("points")));

        // Favourites and likes: one page of entries, then the courses they name (removal: CourseDetailRoutes).
        s.onUser("GET", "/api/Space/Favorite/Course/Paging", r -> StubServer.ok(StubServer.page(list(s.array("favorites")), r, "PageListInfos")));
        s.onUser("GET", "/api/Like/Course/Paging", r -> StubServer.ok(StubServer.page(list(s.array("likes")), r, "PageListInfos")));
        s.onUser("GET", "/api/Course", r -> {
            JsonArray courses = new JsonArray();
            for (String id : r.getAll("Ids")) {
                if (s.course(id) != null) {
                    courses.add(s.course(id));
                }
            }
            return StubServer.ok(courses);
        });

        // My books.
        s.onUser("GET", "/api/Book/BookByUserId/Paging", r -> {
            List<JsonElement> books = new ArrayList<>();
            for (JsonElement id : s.array("myBooks")) {
                books.add(StubServer.byKey(s.array("books"), "Id").get(id.getAsString()));
            }
            return StubServer.ok(StubServer.page(books, r, "PageListInfos"));
        });
        s.onUser("DELETE", "/api/Book/UserBook", r -> {
            s.array("myBooks").remove(StubServer.str(r.get("BookId")));
            return StubServer.ok(null);
        });

        // Followed tags (unfollow: CourseDetailRoutes).
        s.onUser("GET", "/api/Follow/Paging", r -> StubServer.ok(StubServer.page(list(s.array("follows")), r, "PageListInfos")));

        // The learning record: its state (404 = none yet), the card and the achievements.
        s.onUser("GET", "/api/Student/PersonalInfo/State", r -> s.data.has("personalInfo")
                ? StubServer.ok(true) : StubServer.fail("未开通终身学习档案", 404));
        s.onUser("GET", "/api/Student/PersonalInfo", r -> StubServer.ok(s.data.get("personalInfo")));
        s.onUser("GET", "/api/Student/PersonalResults", r -> StubServer.ok(StubServer.page(list(s.array("achievements")), r, "PageListInfos")));
        s.onUser("GET", "/api/Event/MyEvents", r -> StubServer.ok(StubServer.page(list(s.array("eventCertificates")), r, "PageListInfos")));

        // Friends, and a friend's or a learner's courses.
        s.onUser("GET", "/api/Space/Friend/Paging", r -> StubServer.ok(StubServer.page(list(s.array("friends")), r, "PageListInfos")));
        s.onUser("GET", "/api/Space/Course/{TargetUserId}/Paging", r -> {
            List<JsonElement> items = new ArrayList<>();
            JsonElement user = StubServer.byKey(s.array("friends"), "TargetUserId").getOrDefault(r.get("TargetUserId"),
                    StubServer.byKey(s.array("learners"), "UserId").get(r.get("TargetUserId")));
            for (JsonElement id : user.getAsJsonObject().getAsJsonArray("CourseIds")) {
                JsonObject item = new JsonObject();
                item.add("CourseSummary", s.course(id.getAsString()));
                items.add(item);
            }
            return StubServer.ok(StubServer.page(items, r, "PageListInfos"));
        });

        // Feedback: my feedback, the strategy of a group, its form, and submitting one.
        s.onUser("GET", "/api/Feedback/UserPaging", r -> {
            List<JsonElement> newestFirst = list(s.array("feedbacks"));
            Collections.reverse(newestFirst);
            return StubServer.ok(StubServer.page(newestFirst, r, "PageListInfos"));
        });
        s.on("GET", "/api/Feedback/FeedbackStrategy/{Id}", r -> {
            JsonObject strategy = new JsonObject();
            strategy.add("FeedbackSettingId", s.data.getAsJsonObject("feedbackStrategies").get(r.get("Id")));
            return StubServer.ok(strategy);
        });
        s.on("GET", "/api/Feedback/FeedbackSetting/{Id}", r -> StubServer.ok(StubServer.byKey(s.array("feedbackSettings"), "Id").get(r.get("Id"))));
        s.onUser("POST", "/api/Feedback/{DependentType}/{DependentId}", r -> {
            JsonObject body = r.body.getAsJsonObject();
            JsonObject setting = StubServer.byKey(s.array("feedbackSettings"), "Id").get(body.get("FeedbackSettingId").getAsString()).getAsJsonObject();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("Id", "fb-" + (s.array("feedbacks").size() + 1));
            feedback.addProperty("DependentType", r.get("DependentType"));
            feedback.addProperty("DependentId", r.get("DependentId"));
            feedback.addProperty("UserId", r.user);
            feedback.add("Sender", body.get("Sender"));
            feedback.add("FeedbackSettingTitle", setting.get("Title"));
            feedback.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            feedback.add("ExtendedAttributeDataItems", body.get("Expand"));
            s.array("feedbacks").add(feedback);
            return StubServer.ok(feedback.get("Id"));
        });
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> items = new ArrayList<>();
        array.forEach(items::add);
        return items;
    }
}
