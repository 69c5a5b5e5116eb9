#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts the classes of the AAR dependencies on the class
# paths, builds R and the resource package with aapt, and tells Robolectric where they are.
set -euo pipefail
generated="$1"
target="$PWD/target"

# Unpacks each AAR of target/aar/$1 and extracts its classes.jar and libs/*.jar into $2.
unpack() {
    mkdir -p "$2"
    for aar in "$target/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$target/aar/$1-unpacked/$(basename "$aar" .aar)"
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] || continue
            # An empty jar, such as support-v4's classes.jar, makes unzip exit 11.
            unzip -q -o "$jar" -d "$2" || [ $? -eq 11 ]
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

libraryRes=()
for res in "$target"/aar/main-unpacked/*/res; do
    [ -d "$res" ] && libraryRes+=(-S "$res")
done
mkdir -p "$generated"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${libraryRes[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$generated" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.compat:android.support.mediacompat

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.melnenix.nityaniyam
PROPERTIES
