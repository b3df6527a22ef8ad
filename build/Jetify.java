import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

/**
 * The build's jetifier: an AAR compiled against the old support library (jiecaovideoplayer) names
 * android.support classes that AndroidX replaced; this rewrites those names in the unpacked class
 * files, as Android's Gradle build does. Usage: java -cp 'target/tools/*' build/Jetify.java DIR
 */
public class Jetify {

    static final Map<String, String> NAMES = Map.of(
            "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
            "android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar",
            "android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper");

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            if (!new String(bytes, "ISO-8859-1").contains("android/support/v7/")) {
                continue;
            }
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(bytes).accept(new ClassRemapper(writer, new SimpleRemapper(NAMES)), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
