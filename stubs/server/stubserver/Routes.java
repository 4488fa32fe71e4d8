// Stand-in for the app's backend (see LocalServer): the routes that each module's endpoints need
// beyond plain REST over a collection.
package stubserver;

final class Routes {

    private Routes() {
    }

    static void registerAll(LocalServer server) {
        FindRoutes.register(server);
        QARoutes.register(server);
        InfoRoutes.register(server);
        AccountRoutes.register(server);
        HomeRoutes.register(server);
        CirclesRoutes.register(server);
        KnowledgeRoutes.register(server);
        ShopRoutes.register(server);
        PostsRoutes.register(server);
        ActivitiesRoutes.register(server);
    }
}
