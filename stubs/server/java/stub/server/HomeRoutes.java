/*
 * Part of the backend stand-in (see StubServer): the endpoints of the home tab: navigation, visual
 * pages, channel pages, notices, specials, rankings and the scanner's store order lookup. Course
 * and book paging (libraries, search) are CourseListRoutes' endpoints.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/Navigation/{Client}/Find", r -> StubServer.ok(s.array("homeNavigation")));
        // A page's rows are kept as objects; the reply carries them as the JSON string "Release"
        // with each column's "Data" as a JSON string too, as the app reads them.
        s.on("GET", "/api/VisualPage/{DependentType}/{DependentId}", r -> {
            JsonElement rows = s.data.getAsJsonObject("homePages").get(r.get("DependentType") + "/" + r.get("DependentId"));
            if (rows == null) {
                return StubServer.ok(null);
            }
            JsonArray released = rows.deepCopy().getAsJsonArray();
            for (JsonElement row : released) {
                for (JsonElement column : row.getAsJsonObject().getAsJsonArray("Columns")) {
                    column.getAsJsonObject().addProperty("Data", column.getAsJsonObject().get("Data").toString());
                }
            }
            JsonObject release = new JsonObject();
            release.add("Rows", released);
            JsonObject page = new JsonObject();
            page.addProperty("CreateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            page.addProperty("Release", release.toString());
            return StubServer.ok(page);
        });
        // Body: [{SpecialId, Count}]; each special with at most Count of its courses / books.
        s.on("POST", "/api/Course/BySpecials", r -> StubServer.ok(bySpecials(s, r, "Courses")));
        s.on("POST", "/api/Book/BySpecials", r -> StubServer.ok(bySpecials(s, r, "Books")));
        s.on("GET", "/api/Course/{SpecialId}/Courses", r -> StubServer.ok(special(s, r.get("SpecialId"), "Courses", r.getInt("Count", 10))));
        s.on("GET", "/api/Book/{SpecialId}/Books", r -> StubServer.ok(special(s, r.get("SpecialId"), "Books", r.getInt("Count", 10))));
        // Each requested ranking: its name and its TopNum courses, the newest for "new", else the most viewed.
        s.on("GET", "/api/TopHit/Multi", r -> {
            List<JsonElement> courses = new ArrayList<>();
            s.array("courses").forEach(courses::add);
            JsonArray top = new JsonArray();
            for (String type : r.getAll("TopTypes")) {
                courses.sort(("new".equals(type) ? Comparator.comparing((JsonElement c) -> c.getAsJsonObject().get("CreateTime").getAsString())
                        : Comparator.comparingInt((JsonElement c) -> c.getAsJsonObject().get("ViewedCount").getAsInt())).reversed());
                JsonObject ranking = new JsonObject();
                ranking.add("Name", StubServer.byKey(s.array("homeRankings"), "Id").get(type).getAsJsonObject().get("Name"));
                JsonArray value = new JsonArray();
                for (JsonElement c : courses.subList(0, Math.min(courses.size(), r.getInt("TopNum", 3)))) {
                    JsonObject course = c.getAsJsonObject();
                    JsonObject entry = new JsonObject();
                    entry.add("CourseId", course.get("Id"));
                    entry.add("CourseName", course.get("Name"));
                    entry.add("CourseType", course.get("CourseType"));
                    entry.add("ViewedCount", course.get("ViewedCount"));
                    entry.add("Cover", course.get("Cover"));
                    value.add(entry);
                }
                ranking.add("Value", value);
                top.add(ranking);
            }
            JsonObject data = new JsonObject();
            data.add("TopCourses", top);
            return StubServer.ok(data);
        });
        s.on("GET", "/api/Organization/{TenantId}/Notice/Paging", r -> {
            List<JsonElement> notices = new ArrayList<>();
            for (JsonElement n : s.array("homeNotices")) {
                if (n.getAsJsonObject().get("TenantId").getAsString().equals(r.get("TenantId"))) {
                    notices.add(n);
                }
            }
            return StubServer.ok(StubServer.page(notices, r, "PageListInfos"));
        });
        s.on("GET", "/api/Organization/Notice/{Id}", r -> StubServer.ok(StubServer.byKey(s.array("homeNotices"), "Id").get(r.get("Id"))));
        // The scanner's store order number: a known order's redemption data, else a refusal.
        s.onUser("GET", "/api/Store/GetQrCodeDataInfo", r -> {
            JsonElement order = StubServer.byKey(s.array("homeStoreOrders"), "OrderNo").get(r.get("orderNo"));
            return order == null ? StubServer.fail("二维码已失效", 0) : StubServer.ok(order);
        });
    }

    private static JsonArray bySpecials(StubServer s, StubServer.Request r, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement asked : r.body.getAsJsonArray()) {
            JsonObject o = asked.getAsJsonObject();
            list.add(special(s, o.get("SpecialId").getAsString(), key, o.get("Count").getAsInt()));
        }
        return list;
    }

    /** {Id, Name, Courses|Books: [...]}: the special's listed course or book ids, resolved. */
    private static JsonObject special(StubServer s, String id, String key, int count) {
        JsonObject special = StubServer.byKey(s.array("homeSpecials"), "Id").get(id).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("Id", special.get("Id"));
        reply.add("Name", special.get("Name"));
        JsonArray items = new JsonArray();
        for (JsonElement itemId : special.getAsJsonArray(key)) {
            if (items.size() < count) {
                items.add("Courses".equals(key) ? s.course(itemId.getAsString())
                        : StubServer.byKey(s.array("books"), "Id").get(itemId.getAsString()));
            }
        }
        reply.add(key, items);
        return reply;
    }
}
