/*
 * Part of the backend stand-in (see StubServer): the endpoints of the comments, ratings and certificates.
 */
package stub.server;

final class CommentRoutes {

    private CommentRoutes() {
    }

    static void register(StubServer s) {
    }
}
