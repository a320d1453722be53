#!/usr/bin/env bash
# Prepares the Android side of the build (run by Maven in generate-sources, from the project root):
# unpacks the AARs onto the class path, makes R with Debian's aapt from src/main/res and the AARs' res,
# and writes Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
t=target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/test-config/com/android/tools"

unpack() { # $1 aar file, $2 classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir="$t/aars/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt1 reads these forms only
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
    fi
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
    done
    return 0
}

# android.support-based AARs: jetified to androidx (build/Jetify.java, jetifier from target/jetifier-lib) before unpacking
jetify=(vlayout-1.3.0.aar recyclerview-swipe-1.1.4.aar library-1.0.4.aar)
jetified() { # $1 aar file -> prints the file to unpack
    local name
    name=$(basename "$1")
    if [[ " ${jetify[*]} " == *" $name "* ]]; then
        mkdir -p "$t/jetified"
        [ -f "$t/jetified/$name" ] || java -cp "$t/jetifier-lib/*" build/Jetify.java "$1" "$t/jetified/$name" >&2
        echo "$t/jetified/$name"
    else
        echo "$1"
    fi
}

res_args=() extra=()
for aar in "$t"/aar-files/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$(jetified "$aar")" "$t/classes"
    dir="$t/aars/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra+=("$p")
done
for aar in "$t"/test-aar-files/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$t/aar-files/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done
# library R classes that the code names besides the app's own
extra+=(com.qianfan.baidu com.qianfan.module)
packages=$(IFS=:; echo "${extra[*]}")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
    -J "$t/generated-sources/r" --extra-packages "$packages" -F "$t/resources.ap_"

root=$(pwd)
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$t/resources.ap_
android_custom_package=$pkg
PROPS

