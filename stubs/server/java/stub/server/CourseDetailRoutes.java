/*
 * Part of the backend stand-in (see StubServer): the endpoints of the course detail screens: details, modules, learning sessions, notes, danmaku, favourites, likes, follows, friend requests, pay batches, external and live URLs.
 */
package stub.server;

final class CourseDetailRoutes {

    private CourseDetailRoutes() {
    }

    static void register(StubServer s) {
    }
}
