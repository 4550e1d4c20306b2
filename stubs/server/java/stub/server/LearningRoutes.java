/*
 * Part of the backend stand-in (see StubServer): the endpoints of the learning and notes tabs: completion, paid courses, organisations, notes, space settings.
 */
package stub.server;

final class LearningRoutes {

    private LearningRoutes() {
    }

    static void register(StubServer s) {
    }
}
