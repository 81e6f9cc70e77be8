#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, resources for aapt), then runs Debian's aapt once
# to write R.java for the app and every library package, and Robolectric's test config.
set -euo pipefail
root=$(pwd)
out=${1:-$root/target}
jetifier_classpath=${2:-}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-unpacked"
res_args=()
packages=()
for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar-unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # Chuck 1.1.0 is built on the support library: Jetifier moves it onto AndroidX first
        if grep -q 'package="com.readystatesoftware.chuck"' "$dir/AndroidManifest.xml"; then
            java -cp "$jetifier_classpath" scripts/Jetify.java "$aar" "$out/$name-jetified.aar"
            rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$out/$name-jetified.aar" -d "$dir"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"; done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" --extra-packages "$extra" -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=syvinex.supervisory.savethechildren.bangladesh
PROPS
