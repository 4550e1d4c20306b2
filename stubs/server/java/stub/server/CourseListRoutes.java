/*
 * Part of the backend stand-in (see StubServer): the endpoints of the courses tab: channels, libraries, sources, categories, course and book paging.
 */
package stub.server;

final class CourseListRoutes {

    private CourseListRoutes() {
    }

    static void register(StubServer s) {
    }
}
