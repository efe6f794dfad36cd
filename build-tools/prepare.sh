#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs (classes into target/classes,
# res/ into aapt), rewrites support-library names to AndroidX (jetifier: ARouter, SmartRefresh), and has
# Debian's aapt make R (and ButterKnife's R2) for every package the code uses, plus the
# resource apk and test_config.properties that Robolectric reads.
set -euo pipefail
target=$1 plugin_classpath=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar classes=$target/classes gen=$target/generated-sources/r
# ARouter's processor writes its tables anew each time: a stale copy would clash with them
rm -rf "$target/generated-sources/annotations"
mkdir -p "$aars" "$classes" "$gen" "$target/jetified" "$target/processor" "$target/test-classes/com/android/tools"

jetify() { java -cp "$plugin_classpath" "$base/build-tools/Jetify.java" "$1" "$2"; }

res_dirs=() packages=()
for entry in "$target"/aar-files/*.aar; do
    name=$(basename "$entry" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$entry" -d "$dir"
        jar=$dir/classes.jar
        # a library built on the support library, not on AndroidX
        if [ -f "$jar" ] && unzip -p "$jar" | grep -ac "android/support/" > /dev/null \
                && ! unzip -p "$jar" | grep -ac "androidx/" > /dev/null; then
            jetify "$jar" "$target/jetified/$name.jar" && jar=$target/jetified/$name.jar
        fi
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$classes"; done
        touch "$dir/.done"
    fi
    if [[ $name != material-* ]] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# The annotation processor: arouter-compiler, jetified, with the jars it needs.
if [ ! -f "$target/processor/.done" ]; then
    IFS=: read -ra plugin_entries <<< "$plugin_classpath"
    for entry in "${plugin_entries[@]}"; do
        case $(basename "$entry") in
            arouter-compiler-*) jetify "$entry" "$target/jetified/arouter-compiler.jar"
                                unzip -qo "$target/jetified/arouter-compiler.jar" -d "$target/processor" ;;
            arouter-annotation-*|javapoet-*|commons-lang3-*|commons-collections4-*|fastjson-*)
                                unzip -qo "$entry" -d "$target/processor" -x 'META-INF/MANIFEST.MF' ;;
        esac
    done
    touch "$target/processor/.done"
fi

own=com.ixvera.nineWhales.base:com.ixvera.nineWhales.home:com.ixvera.nineWhales.login:com.ixvera.nineWhales.mine
own=$own:com.ixvera.nineWhales.settings:com.ixvera.nineWhales.video:com.ixvera.nineWhales.wallet
own=$own:com.ixvera.base:com.ixvera.lib.tiktok
extra=$(IFS=:; echo "$own:${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_dirs[@]}" "${assets[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

# ButterKnife's R2: the same ids as R, for the parts that were library modules.
for part in home login mine video wallet; do
    dir=$gen/com/ixvera/nineWhales/$part
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixvera.nineWhales
PROPS
