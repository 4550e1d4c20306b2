/*
 * Part of the backend stand-in (see StubServer): the endpoints of the mine tab: points, favourites, likes, books, follows, record, friends, feedback.
 */
package stub.server;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
