#!/usr/bin/env bash
# Android build steps Maven has no plugin for here: puts the classes of every AAR (copied by
# maven-dependency-plugin into target/aar-files and target/test-aar-files) on the class paths, and links the
# app's resources with the AARs' res/ through Debian's aapt, writing R for the app and each AAR
# package and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# each AAR copied by maven-dependency-plugin, unpacked once
for aar in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%-files/*}s/$(basename "$aar" .aar)"
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done

# classes.jar (and libs/*.jar) of each AAR
for dir in "$target"/aars/* "$target"/test-aars/*; do
    [ -d "$dir" ] || continue
    # the test-only AARs go to test-classes; those the app has are in classes (jetified below)
    case "$dir" in */test-aars/*) [ -d "$target/aars/${dir##*/}" ] && continue; out="$target/test-classes" ;; *) out="$target/classes" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$out" 2>/dev/null || true
    done
done

# AndroidX names in the classes of AARs built against the old support library
java -cp "$target/tools/*" build/Jetify.java "$target/classes/fm"

# one aapt call: the app's res, every AAR's res, and R for each AAR package
args=()
packages=()
for dir in "$target"/aars/*; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
