/*
 * Part of the backend stand-in (see StubServer): the endpoints of the learning and notes tabs:
 * completion, paid courses, organisations, notes, space settings. Data keys: "completions" and
 * "paidCourses" ({Id, CourseId, LastModuleCode, Progress}), "organizations" ({Id, Name, IsGroup,
 * CourseIds}), "notes" ({Id, CourseId, ModuleId, ModuleName, Content, Origin, InterruptData,
 * CreateTime}) and "space" (one stored value per setting name; a POST stores each field sent).
 * Replies carry each entry's course from "courses" (as CourseSummary, or Course for a note).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LearningRoutes {

    private LearningRoutes() {
    }

    static void register(StubServer s) {
        s.onUser("GET", "/api/Completion/Course/Paging", r -> StubServer.ok(
                StubServer.page(withCourse(s, s.array("completions"), "CourseSummary", null), r, "PageListInfos")));
        s.onUser("GET", "/api/PaidCourse/MyCourses", r -> StubServer.ok(
                StubServer.page(withCourse(s, s.array("paidCourses"), "CourseSummary", null), r, "PageListInfos")));
        s.onUser("GET", "/api/Organization", r -> StubServer.ok(s.array("organizations")));
        s.onUser("GET", "/api/Organization/{OrganizationId}/CoursePaging", r -> {
            List<JsonElement> items = new ArrayList<>();
            JsonElement org = StubServer.byKey(s.array("organizations"), "Id").get(r.get("OrganizationId"));
            for (JsonElement id : org.getAsJsonObject().getAsJsonArray("CourseIds")) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", id.getAsString());
                item.addProperty("CourseId", id.getAsString());
                item.add("CourseSummary", s.course(id.getAsString()).deepCopy());
                items.add(item);
            }
            return StubServer.ok(StubServer.page(items, r, "PageListInfos"));
        });
        s.onUser("GET", "/api/Course/CourseNotes/Paging", r -> StubServer.ok(
                StubServer.page(withCourse(s, s.array("notes"), "Course", null), r, "PageListInfos")));
        s.onUser("GET", "/api/Course/{CourseId}/CourseNotes/Paging", r -> StubServer.ok(
                StubServer.page(withCourse(s, s.array("notes"), "Course", r.get("CourseId")), r, "PageListInfos")));
        s.onUser("DELETE", "/api/Course/CourseNotes/{Id}", r -> {
            JsonElement note = StubServer.byKey(s.array("notes"), "Id").get(r.get("Id"));
            if (note == null) {
                return StubServer.fail("笔记不存在", 404);
            }
            s.array("notes").remove(note);
            return StubServer.ok(null);
        });
        s.onUser("PUT", "/api/Course/CourseNotes", r -> {
            JsonElement note = StubServer.byKey(s.array("notes"), "Id").get(r.get("EditId"));
            if (note == null) {
                return StubServer.fail("笔记不存在", 404);
            }
            note.getAsJsonObject().addProperty("Content", r.get("Content"));
            return StubServer.ok(null);
        });
        s.onUser("GET", "/api/Space/{Id}", r -> StubServer.ok(space(s)));
        s.onUser("POST", "/api/Space", r -> {
            for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) {
                space(s).add(e.getKey(), e.getValue());
            }
            return StubServer.ok(space(s));
        });
    }

    /** The entries (only those of the course, if courseId is set), each with its course under key. */
    private static List<JsonElement> withCourse(StubServer s, Iterable<JsonElement> entries, String key, String courseId) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String id = item.get("CourseId").getAsString();
            if (courseId == null || courseId.equals(id)) {
                item.add(key, s.course(id).deepCopy());
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject space(StubServer s) {
        return s.data.getAsJsonObject("space");
    }
}
