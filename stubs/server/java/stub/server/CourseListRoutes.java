/*
 * Part of the backend stand-in (see StubServer): the endpoints of the courses tab: channels, libraries, sources, categories, course and book paging.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CourseListRoutes {

    private CourseListRoutes() {
    }

    static void register(StubServer s) {
        s.on("GET", "/api/BaseData/Channel/All", r -> StubServer.ok(s.array("channels")));
        s.on("GET", "/api/BaseData/Library/All", r -> StubServer.ok(s.array("libraries")));
        s.on("GET", "/api/BaseData/Source/All", r -> StubServer.ok(s.array("sources")));
        // Level 1: a channel's top categories; level 2: those with a parent.
        s.on("GET", "/api/BaseData/Channel/{ChannelId}/CourseCategory/{Level}", r -> StubServer.ok(select(s, "courseCategories",
                c -> is(c, "ChannelId", r.get("ChannelId")) && c.has("ParentId") == !"1".equals(r.get("Level")))));
        s.on("GET", "/api/BaseData/{ParentId}/CourseCategory", r -> StubServer.ok(select(s, "courseCategories",
                c -> is(c, "ParentId", r.get("ParentId")))));
        // Empty or missing filters are off; IsShowPaid=false leaves priced courses out.
        s.on("GET", "/api/Course/Paging", r -> StubServer.ok(StubServer.page(select(s, "courses",
                c -> matches(s, c, r, "CourseCategoryId") && !("false".equals(r.get("IsShowPaid")) && c.get("Price").getAsDouble() > 0)),
                r, "PageListInfos")));
        s.on("GET", "/api/Book/Paging", r -> StubServer.ok(StubServer.page(select(s, "books",
                c -> matches(s, c, r, "CategoryId")), r, "PageListInfos")));
        s.onUser("GET", "/api/Book/{Id}/ExternalUrl", r -> StubServer.ok("https://library.example/read/" + r.get("Id")));
    }

    interface Filter {
        boolean test(JsonObject item);
    }

    private static List<JsonElement> select(StubServer s, String key, Filter filter) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : s.array(key)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e);
            }
        }
        return list;
    }

    private static boolean is(JsonObject item, String field, String value) {
        return item.has(field) && item.get(field).getAsString().equals(value);
    }

    /** Keyword in name, title or tag; channel, source and library ids; a category or its parent. */
    private static boolean matches(StubServer s, JsonObject c, StubServer.Request r, String categoryParam) {
        String key = r.get("Keyword");
        if (key != null && !key.isEmpty() && !(contains(c, "Name", key) || contains(c, "Title", key) || contains(c, "Tag", key))) {
            return false;
        }
        for (String field : new String[]{"ChannelId", "SourceId", "LibraryId"}) {
            String v = r.get(field);
            if (v != null && !v.isEmpty() && !is(c, field, v)) {
                return false;
            }
        }
        String category = r.get(categoryParam);
        if (category == null || category.isEmpty() || is(c, "CourseCategoryId", category)) {
            return true;
        }
        String own = c.has("CourseCategoryId") ? c.get("CourseCategoryId").getAsString() : "";
        return !select(s, "courseCategories", k -> is(k, "Id", own) && is(k, "ParentId", category)).isEmpty();
    }

    private static boolean contains(JsonObject item, String field, String key) {
        return item.has(field) && item.get(field).getAsString().contains(key);
    }
}
