package stubserver;

/** Registers every endpoint the stand-in server serves, area by area. */
final class Routes {

    private Routes() {
    }

    static void register(StubServer server) {
        AuthRoutes.register(server);
        SignInRoutes.register(server);
        DashboardRoutes.register(server);
        FeedRoutes.register(server);
        EarningsRoutes.register(server);
        SandookRoutes.register(server);
        ChatRoutes.register(server);
        NewsRoutes.register(server);
        OlderScreensRoutes.register(server);
        AdsRoutes.register(server);
        ReportReasonRoutes.register(server);
        InstantAppRoutes.register(server);
        XmppRoutes.register(server);
        LockNewsRoutes.register(server);
        KeyboardPanelsRoutes.register(server);
        StickerRoutes.register(server);
        ChatScreensRoutes.register(server);
        ChatConnectionRoutes.register(server);
        HomeRoutes.register(server);
        ChannelRoutes.register(server);
    }
}
