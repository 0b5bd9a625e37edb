package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the back end's XMPP side: runs Debian's prosody on this machine (config in
 * stubs/xmpp/prosody.cfg.lua, a fresh data folder and free port per server) and creates the XMPP
 * account of each user who signs up, with the session's token as password, as the back end
 * would. The system property {@code money91.xmpp} ("127.0.0.1:port") points the app's chat
 * client (ChatClient) at it. Without prosody installed, the chat runs without an XMPP server.
 */
final class XmppRoutes {

    static final String SETTING = "money91.xmpp";
    static final String DOMAIN = "services.velvovex.com";

    private static File data;
    private static int port;

    private XmppRoutes() {
    }

    static synchronized void register(StubServer server) {
        File config = new File("stubs/xmpp/prosody.cfg.lua").getAbsoluteFile();
        if (data != null || !config.exists() || !onPath("prosody")) {
            return;
        }
        try {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            data = Files.createTempDirectory("money91-xmpp").toFile();
            ProcessBuilder builder = new ProcessBuilder("prosody", "--config", config.getPath(), "-F")
                    .redirectErrorStream(true).redirectOutput(new File(data, "stdout.log"));
            builder.environment().put("XMPP_DATA", data.getPath());
            builder.environment().put("XMPP_PORT", String.valueOf(port));
            Process prosody = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(prosody::destroy));
            for (int i = 0; i < 100 && !listening(); i++) {
                Thread.sleep(100);
            }
            System.setProperty(SETTING, "127.0.0.1:" + port);
        } catch (IOException | InterruptedException e) {
            data = null;
        }
    }

    /** Creates or renews the user's account: the password is the user's current token. */
    static synchronized void createAccount(Store.User user) {
        if (data == null) {
            return;
        }
        File accounts = new File(data, DOMAIN.replace(".", "%2e") + "/accounts");
        accounts.mkdirs();
        String password = user.token.replace("\\", "\\\\").replace("\"", "\\\"");
        try {
            Files.write(new File(accounts, user.xmppUserId.toLowerCase() + ".dat").toPath(),
                    ("return {\n\t[\"password\"] = \"" + password + "\";\n};\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(SETTING, "127.0.0.1:" + port);
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean onPath(String command) {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            if (new File(dir, command).canExecute()) {
                return true;
            }
        }
        return false;
    }
}
