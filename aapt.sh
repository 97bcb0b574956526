#!/bin/bash
# Makes an Android module's R classes and resource apk with Debian's aapt, for the Maven build:
# the module's own res/ and assets/ with the res/ and assets/ of each aar it uses (copied to target/aars by the
# dependency plugin), whose classes go into target/classes (test-only aars into target/test-classes).
# Robolectric finds the result through com/android/tools/test_config.properties.
# Usage: aapt.sh <module dir> <framework-res.apk>
set -e
unpack() { [ -f "$1" ] || return 0; unzip -qo "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
module=$1; framework=$2
main=$module/src/main; target=$module/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$main/res"); packages=(); assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -f "$file" ] && rm -rf "${file%.aar}" && unzip -qo "$file" -d "${file%.aar}"
done
for aar in "$target"/aars/*/; do
    [ -d "$aar" ] || continue
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do unpack "$jar" "$target/classes"; done
    if [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
    [ -n "$(ls -A "$aar/assets" 2>/dev/null)" ] && assets+=(-A "$aar/assets")
done
for aar in "$target"/test-aars/*/; do
    unpack "$aar/classes.jar" "$target/test-classes"
done
extra=(); [ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$framework" "${extra[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_"
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_custom_package=$package
PROPS
