import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * Rewrites an android.support-based AAR to androidx names with the jetifier (what the Android Gradle plugin does
 * for such libraries). Run by build/prepare-android.sh as {@code java -cp 'target/jetifier-lib/*' build/Jetify.java in.aar out.aar}.
 */
public class Jetify {

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: Jetify <in.aar> <out.aar>");
            System.exit(2);
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
