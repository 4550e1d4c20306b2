/*
 * Part of the backend stand-in (see StubServer): the endpoints of the login with QQ/WeChat, phone codes, user and student info, avatar, space settings, version info.
 */
package stub.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
