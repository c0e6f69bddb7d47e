/*
 * Runs SpeedTask against an in-process SSH server, from Apache MINA SSHD, on a loopback port. The
 * server accepts any user with the expected password and runs commands as local processes, so a
 * task can move data in both directions. run installs a listener that collects each reported speed
 * and then calls start, which the tests treat as returning only when the task ends, whether it
 * finished, was cancelled or was refused at login.
 */
package seldanex.ui.speedtest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import seldanex.ConnectionConfig;
import seldanex.Connections;

class SpeedTaskTest {
    static SshServer server;

    @TempDir
    Path dir;

    @BeforeAll
    static void startServer() throws Exception {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the server take a free port; connection reads the real one back with getPort
        // after start.
        server.setPort(0);
        // Host key is generated when the server starts, so no key file has to exist.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> "secret".equals(password));
        server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        server.start();
    }

    @AfterAll
    static void stopServer() throws Exception {
        server.stop();
    }

    ConnectionConfig connection(String password) throws Exception {
        Path file = dir.resolve("local.conn");
        Files.writeString(file, "{\"name\":\"local\",\"host\":\"127.0.0.1\",\"port\":" + server.getPort()
                + ",\"user\":\"tester\",\"password\":\"" + password + "\"}");
        // Loaded from a .conn file in the test's temp folder, the same way the program loads
        // connections.
        return new Connections(dir.toFile()).load(file.toString());
    }

    /** The speeds that the task reported, each checked to be of its direction. */
    static List<Long> run(SpeedTask task, boolean download) {
        List<Long> speeds = new ArrayList<>();
        task.setListener(event -> {
            assertEquals(download, event.isDownload());
            // Takes the task's current sample when each event arrives rather than any figure
            // carried by the event.
            speeds.add(task.getSample().getBytesPerSecond());
        });
        task.start();
        return speeds;
    }

    @Test
    void eachDirectionReportsPositiveSpeeds() throws Exception {
        for (boolean download : new boolean[] { true, false }) {
            List<Long> speeds = run(new SpeedTask(connection("secret"), download), download);
            // At least two reports per direction, all positive.
            assertTrue(speeds.size() >= 2, speeds.toString());
            assertTrue(speeds.stream().allMatch(speed -> speed > 0), speeds.toString());
        }
    }

    @Test
    void cancelEndsStartEarly() throws Exception {
        SpeedTask task = new SpeedTask(connection("secret"), true);
        long begin = System.currentTimeMillis();
        Thread thread = new Thread(() -> run(task, true));
        thread.start();
        // Cancels 1.5 seconds in, while the transfer is still running.
        Thread.sleep(1500);
        task.cancel();
        // Waits at most DURATION ms, so a task that ignores cancel fails the timing check below
        // instead of hanging the test.
        thread.join(SpeedTask.DURATION);
        assertTrue(System.currentTimeMillis() - begin < SpeedTask.DURATION, "start() ran on after cancel()");
    }

    @Test
    void refusedLoginEndsWithoutResult() throws Exception {
        // A wrong password yields no speed events at all, and start still returns.
        assertEquals(List.of(), run(new SpeedTask(connection("wrong"), true), true));
    }
}
