/*
 * Part of the backend stand-in (see StubServer): the endpoints of the course detail screens: details, modules, learning sessions, notes, danmaku, favourites, likes, follows, friend requests, pay batches, external and live URLs; and the video service's data on a video (the Duration of its module).
 * Data keys: a course's "Modules", "GroupLiveSections" and "BatchId"; "licences" (batch ids the
 * account has bought; payment never adds one), "learners" ({UserId, UserNickName, UserAvatar,
 * CourseIds}), "learningSessions" ({SessionId, CourseId, ModuleType, ModuleId, InterruptData,
 * Ended}), "danmaku" ({CourseId, ModuleId, ModuleType, Content, InterruptData, FontSize, FontMode,
 * FontColor, VideoId}), "sentFriendRequests" ({Id, TargetUserId, Message}); and, shared with the
 * mine and learning tabs, "favorites", "likes", "follows", "friends", "notes" and "completions".
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class CourseDetailRoutes {

    private CourseDetailRoutes() {
    }

    static void register(StubServer s) {
        // Details of each course type, by course id or (paid Moodle) by batch id.
        for (String type : new String[]{"MicroCourse", "MoodleCourse", "CourseLiveSection"}) {
            s.on("GET", "/api/Course/{CourseId}/" + type + "/Details", r -> found(s.course(r.get("CourseId"))));
        }
        s.on("GET", "/api/PaidCourse/{BatchId}/MoodleCourse/Details", r -> found(byBatch(s, r.get("BatchId"))));
        // The video service's data on a video, which the player asks for: its length in seconds.
        s.on("GET", "/videojson/{Vid}.json", r -> {
            for (JsonElement c : s.array("courses")) {
                for (JsonElement m : c.getAsJsonObject().has("Modules") ? c.getAsJsonObject().getAsJsonArray("Modules") : new JsonArray()) {
                    if (m.getAsJsonObject().get("Url").getAsString().equals(r.get("Vid"))) {
                        JsonObject video = new JsonObject();
                        video.add("duration", m.getAsJsonObject().get("Duration"));
                        return StubServer.bare(video);
                    }
                }
            }
            return StubServer.fail("视频不存在", 404);
        });
        s.on("GET", "/api/Course/{CourseId}/RecentlyLearningUsers", r -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : s.array("learners")) {
                if (e.getAsJsonObject().getAsJsonArray("CourseIds").contains(StubServer.str(r.get("CourseId")))) {
                    users.add(e);
                }
            }
            return StubServer.ok(users);
        });

        // Favourites and likes of the signed-in account: exists, add, remove.
        toggles(s, "/api/Space/Favorite", "favorites");
        toggles(s, "/api/Like", "likes");

        // Followed tags: the dependent type and id are both the tag.
        s.onUser("POST", "/api/Follow/Find", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement query : r.body.getAsJsonArray()) {
                String type = query.getAsJsonObject().get("DependentType").getAsString();
                for (JsonElement id : query.getAsJsonObject().getAsJsonArray("DependentId")) {
                    JsonElement follow = follow(s, id.getAsString(), type);
                    if (follow != null) {
                        found.add(follow);
                    }
                }
            }
            return StubServer.ok(found);
        });
        s.onUser("POST", "/api/Follow/{DependentId}/{DependentName}/{DependentType}", r -> {
            JsonElement follow = follow(s, r.get("DependentId"), r.get("DependentType"));
            if (follow == null) {
                JsonObject dependent = new JsonObject();
                for (String key : new String[]{"DependentId", "DependentName", "DependentType"}) {
                    dependent.addProperty(key, r.get(key));
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("Id", "fo-" + (s.array("follows").size() + 1));
                entry.add("Dependent", dependent);
                s.array("follows").add(entry);
                follow = entry;
            }
            return StubServer.ok(follow);
        });
        s.onUser("DELETE", "/api/Follow/Remove/{DependentId}/{DependentName}/{DependentType}", r -> {
            s.array("follows").remove(follow(s, r.get("DependentId"), r.get("DependentType")));
            return StubServer.ok(null);
        });

        // A friend request to a learner; refused when one is pending or they are friends already.
        s.onUser("POST", "/api/Space/FriendApplyFor/{TargetUserId}", r -> {
            String target = r.get("TargetUserId");
            if (StubServer.byKey(s.array("friends"), "TargetUserId").containsKey(target)) {
                return StubServer.fail("对方已经是您的好友", 400);
            }
            if (StubServer.byKey(s.array("sentFriendRequests"), "TargetUserId").containsKey(target)) {
                return StubServer.fail("已发送过好友申请，请等待对方确认", 400);
            }
            JsonObject request = new JsonObject();
            request.addProperty("Id", "fr-sent-" + (s.array("sentFriendRequests").size() + 1));
            request.addProperty("TargetUserId", target);
            request.addProperty("Message", r.get("Message"));
            s.array("sentFriendRequests").add(request);
            return StubServer.ok(null);
        });

        // Joining a course puts it in the learning record.
        s.onUser("POST", "/api/StudentCourse/{CourseId}", r -> {
            JsonElement completion = StubServer.byKey(s.array("completions"), "CourseId").get(r.get("CourseId"));
            if (completion == null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("Id", "cp-" + r.get("CourseId"));
                entry.addProperty("CourseId", r.get("CourseId"));
                entry.addProperty("Progress", 0);
                s.array("completions").add(entry);
                completion = entry;
            }
            return StubServer.ok(completion);
        });

        // Learning sessions: start (resuming the module's last point), progress, end.
        String session = "/api/Completion/Course/{CourseId}/Module/{ModuleType}/{ModuleId}/Session/";
        s.onUser("POST", session + "Start", r -> {
            String last = "";
            for (JsonElement e : s.array("learningSessions")) {
                JsonObject old = e.getAsJsonObject();
                if (old.get("CourseId").getAsString().equals(r.get("CourseId")) && old.get("ModuleId").getAsString().equals(r.get("ModuleId"))) {
                    last = old.get("InterruptData").getAsString();
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("SessionId", "se-" + (s.array("learningSessions").size() + 1));
            for (String key : new String[]{"CourseId", "ModuleType", "ModuleId"}) {
                entry.addProperty(key, r.get(key));
            }
            entry.addProperty("InterruptData", last);
            entry.addProperty("Ended", false);
            s.array("learningSessions").add(entry);
            return StubServer.ok(entry);
        });
        s.onUser("POST", session + "Process", r -> {
            JsonObject entry = session(s, r);
            if (entry == null) {
                return StubServer.fail("学习会话不存在", 404);
            }
            entry.addProperty("InterruptData", r.get("InterruptData"));
            return StubServer.ok(entry);
        });
        s.onUser("POST", session + "End", r -> {
            JsonObject entry = session(s, r);
            if (entry == null) {
                return StubServer.fail("学习会话不存在", 404);
            }
            if (r.get("InterruptData") != null) {
                entry.addProperty("InterruptData", r.get("InterruptData"));
            }
            entry.addProperty("Ended", true);
            return StubServer.ok(true);
        });

        // A note on a module at a point of the video.
        s.onUser("POST", "/api/Course/{CourseId}/CourseNotes/Module/{ModuleType}/{ModuleId}", r -> {
            JsonObject course = s.course(r.get("CourseId"));
            JsonElement module = course == null || !course.has("Modules") ? null
                    : StubServer.byKey(course.getAsJsonArray("Modules"), "Id").get(r.get("ModuleId"));
            if (module == null) {
                return StubServer.fail("课程章节不存在", 404);
            }
            JsonObject note = new JsonObject();
            note.addProperty("Id", "n-" + System.nanoTime());
            note.addProperty("CourseId", r.get("CourseId"));
            note.addProperty("ModuleId", r.get("ModuleId"));
            note.add("ModuleName", module.getAsJsonObject().get("Title"));
            note.addProperty("Content", r.get("Content"));
            note.addProperty("Origin", r.get("ModuleType"));
            note.addProperty("InterruptData", r.get("InterruptData"));
            note.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.array("notes").add(note);
            return StubServer.ok(null);
        });

        // Danmaku of a module: anyone reads them, a signed-in user sends one.
        s.onUser("POST", "/api/Danmu", r -> {
            JsonObject danmaku = r.body.getAsJsonObject().deepCopy();
            for (String key : new String[]{"CourseId", "ModuleId", "ModuleType"}) {
                danmaku.addProperty(key, r.get(key));
            }
            s.array("danmaku").add(danmaku);
            return StubServer.ok(danmaku);
        });
        s.on("GET", "/api/Danmu/Paging", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : s.array("danmaku")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("CourseId").getAsString().equals(r.get("CourseId")) && d.get("ModuleId").getAsString().equals(r.get("ModuleId"))) {
                    items.add(d);
                }
            }
            return StubServer.ok(StubServer.page(items, r, "PageListInfos"));
        });

        // Bought batches, and the pages a course is studied or watched live on.
        s.onUser("GET", "/api/PaidCourse/{BatchId}/CheckLicence", r -> owns(s, r.get("BatchId"))
                ? StubServer.ok(true) : StubServer.fail("您尚未购买该课程", 403));
        s.onUser("GET", "/api/Course/{CourseId}/ExternalUrl", r -> s.course(r.get("CourseId")) == null
                ? StubServer.fail("课程不存在", 404) : StubServer.ok("https://moodle.example/course/view/" + r.get("CourseId")));
        s.onUser("GET", "/api/PaidCourse/{BatchId}/ExternalUrl", r -> owns(s, r.get("BatchId"))
                ? StubServer.ok("https://moodle.example/batch/view/" + r.get("BatchId")) : StubServer.fail("您尚未购买该课程", 403));
        s.onUser("GET", "/api/Course/{LessonId}/EntentCourseLiveSection", r -> StubServer.ok("https://live.example/room/" + r.get("LessonId")));
    }

    private static StubServer.Reply found(JsonObject course) {
        return course == null ? StubServer.fail("课程不存在", 404) : StubServer.ok(course);
    }

    private static JsonObject byBatch(StubServer s, String batchId) {
        for (JsonElement e : s.array("courses")) {
            if (e.getAsJsonObject().has("BatchId") && e.getAsJsonObject().get("BatchId").getAsString().equals(batchId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean owns(StubServer s, String batchId) {
        return s.array("licences").contains(StubServer.str(batchId));
    }

    /** Exists / add / remove of {Id, Dependent: {DependentType, DependentId}} entries under key. */
    private static void toggles(StubServer s, String base, String key) {
        String path = base + "/{DependentType}/{DependentId}";
        s.onUser("GET", path + "/Exist", r -> StubServer.ok(entry(s, key, r) != null));
        s.onUser("POST", path, r -> {
            if (entry(s, key, r) == null) {
                JsonObject dependent = new JsonObject();
                dependent.addProperty("DependentType", r.get("DependentType"));
                dependent.addProperty("DependentId", r.get("DependentId"));
                JsonObject entry = new JsonObject();
                entry.addProperty("Id", key + "-" + (s.array(key).size() + 1));
                entry.add("Dependent", dependent);
                s.array(key).add(entry);
            }
            return StubServer.ok(null);
        });
        s.onUser("DELETE", path, r -> {
            s.array(key).remove(entry(s, key, r));
            return StubServer.ok(null);
        });
    }

    private static JsonElement entry(StubServer s, String key, StubServer.Request r) {
        for (JsonElement e : s.array(key)) {
            JsonObject d = e.getAsJsonObject().getAsJsonObject("Dependent");
            if (d.get("DependentType").getAsString().equals(r.get("DependentType")) && d.get("DependentId").getAsString().equals(r.get("DependentId"))) {
                return e;
            }
        }
        return null;
    }

    private static JsonElement follow(StubServer s, String id, String type) {
        for (JsonElement e : s.array("follows")) {
            JsonObject d = e.getAsJsonObject().getAsJsonObject("Dependent");
            if (d.get("DependentId").getAsString().equals(id) && d.get("DependentType").getAsString().equals(type)) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject session(StubServer s, StubServer.Request r) {
        for (JsonElement e : s.array("learningSessions")) {
            if (e.getAsJsonObject().get("SessionId").getAsString().equals(r.get("SessionId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
