/*
 * Draws a PNG of known words once per class, then checks that Class1 yields text containing them
 * from main, from each call form, through a remote proxy, and when built from a folder or from
 * component options. Every test reads the static image path, so drawImage must run first; it
 * writes into the class-level temporary folder. Other tests expect an MWException or
 * RemoteException from disposed instances and failing MATLAB calls.
 */
package imageToText;

import com.mathworks.toolbox.javabuilder.*;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class Class1Test
{
    private static final String WORDS = "Hello image text";

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static String image;

    @BeforeClass
    public static void drawImage() throws Exception
    {
        BufferedImage img = new BufferedImage(600, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // Fills with the context's initial colour, white for a BufferedImage, before switching to
        // black, so the text contrasts with its background.
        g.fillRect(0, 0, 600, 120);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SERIF, Font.PLAIN, 48));
        g.drawString(WORDS, 20, 80);
        image = tmp.getRoot() + "/words.png";
        ImageIO.write(img, "png", new File(image));
    }

    /** Runs main and returns what it printed to System.out and System.err. */
    private static String runMain(String arg)
    {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // System.out already points at the buffer here, so errors land in the same stream;
        // swapping these two lines would leave err on the real console.
        System.setErr(System.out);
        Class1.main(new String[] {arg});
        System.setOut(out);
        System.setErr(err);
        return printed.toString();
    }

    private static void assertText(Object text)
    {
        assertTrue(text + "", ((String) text).contains(WORDS));
    }

    @Test
    public void mainPrintsTheText()
    {
        assertText(runMain(image));
    }

    @Test
    public void everyFormReturnsTheText() throws Exception
    {
        Class1 c = new Class1();
        // The same call in three forms: an output count, then an output array and an output list
        // that the call is expected to fill in place.
        assertText(c.imageToText(1, image)[0]);
        Object[] lhs = new Object[1];
        c.imageToText(lhs, new Object[] {image});
        assertText(lhs[0]);
        List<Object> lhsList = Arrays.asList(new Object[1]);
        c.imageToText(lhsList, Arrays.asList(image));
        assertText(lhsList.get(0));
    }

    @Test
    public void runsTheComponentFromAFolderOrTheOptions() throws Exception
    {
        File folder = tmp.newFolder(), extract = tmp.newFolder();
        // The folder's function of the same name upper-cases its argument, so getting 'ABC' back
        // for 'abc' shows this file ran.
        Files.write(new File(folder, "imageToText.m").toPath(), "function t = imageToText(f)\nt = upper(f);".getBytes());
        assertEquals("ABC", new Class1(folder.getPath()).imageToText(1, "abc")[0]);
        assertText(new Class1(new MWComponentOptions(new MWCtfExtractLocation(extract.getPath()), null)).imageToText(1, image)[0]);
        // Expects exactly one entry to be created under the given extract location.
        assertEquals(1, extract.list().length);
    }

    @Test
    public void freedInstancesFail() throws Exception
    {
        Class1 one = new Class1(), other = new Class1();
        one.dispose();
        for (Class1 c : new Class1[] {one, other}) {
            try {
                c.imageToText(1, image);
                fail();
            } catch (MWException expected) {
            }
            // Runs after the first pass, so the second pass checks that disposeAllInstances also
            // frees an instance never disposed by itself.
            Class1.disposeAllInstances();
        }
    }

    @Test
    public void matlabErrorsReachTheCaller() throws Exception
    {
        String message = "imread: unable to find file 'missing.png'";
        try {
            new Class1().imageToText(1, "missing.png");
            fail();
        } catch (MWException e) {
            assertEquals(message, e.getMessage());
        }
        assertTrue(runMain("missing.png").contains("MWException: " + message));
    }

    @Test
    public void remoteCallsReturnTheTextAndErrors() throws Exception
    {
        Class1Remote remote = RemoteProxy.newProxyFor(new Class1(), Class1Remote.class, true);
        assertText(remote.imageToText(1, image)[0]);
        remote.dispose();
        try {
            remote.imageToText(1, image);
            fail();
        } catch (RemoteException expected) {
            // The proxy copies the MWException's message, so its wording about disposal must
            // survive the remote hop.
            assertTrue(expected.getMessage().contains("disposed"));
        }
    }
}
