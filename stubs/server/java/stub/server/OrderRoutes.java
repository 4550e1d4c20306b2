/*
 * Part of the backend stand-in (see StubServer): the endpoints of the orders, payment (never paid) and invoices.
 */
package stub.server;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
