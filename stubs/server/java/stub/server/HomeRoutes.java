/*
 * Part of the backend stand-in (see StubServer): the endpoints of the home tab: navigation, visual pages, channel pages, notices, specials, libraries, rankings, search.
 */
package stub.server;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
