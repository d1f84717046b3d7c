#!/usr/bin/env bash
# The Android steps that Gradle would take, for the Maven build (run by pom.xml in generate-sources):
#  1. unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
#     (target/classes) and rewrites the three aapt2-era forms in their resources that aapt v1 refuses;
#  2. compiles src/main/res with the AARs' res folders as overlays, by Debian's aapt (v1) against
#     /usr/share/android-framework-res/framework-res.apk, into one R per package and target/app.ap_;
#  3. hands the packaged resources to Robolectric (com/android/tools/test_config.properties);
#  4. lays out target/src-active: src/main/java less what tools/excluded-sources.txt (or the file
#     that EXCLUDED_SOURCES names) lists.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"

# The project's own R packages: the code imports R from each of them.
packages=(io.brasarel.Nordmann io.brasarel.chat_ui io.brasarel.messaging.ui io.brasarel.abuse_reports.ui
  io.brasarel.iam.ui io.brasarel.in_app_review.ui io.brasarel.promotions.ui io.brasarel.profile.ui
  io.brasarel.search.ui io.brasarel.video_player io.brasarel.sdk io.kit.base io.kit.ui io.kit.media_picker
  com.evtaza.media_picker com.brasarel.reactions)

overlays=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    overlays+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${overlays[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=io.brasarel.app
EOF

rm -rf "$t/src-active" && mkdir -p "$t/src-active"
(cd "$root/src/main/java" && find . -type f -printf '%P\n' \
  | { grep -v -E -f <(grep -v -E '^[[:space:]]*(#|$)' "${EXCLUDED_SOURCES:-$root/tools/excluded-sources.txt}") || true; } \
  | xargs -r cp --parents -l -t "$t/src-active")

# 5. compiles the stand-in for the JNI library libaes_jni (stubs/native/aes_jni.c: it lets
#    io.brasarel.security.NativeEncryption load and refuses to decrypt) into target/native, which
#    surefire puts on java.library.path.
aes_src=$root/stubs/native/aes_jni.c
aes_lib=$t/native/libaes_jni.so
if [ -f "$aes_src" ] && { [ ! -f "$aes_lib" ] || [ "$aes_src" -nt "$aes_lib" ]; }; then
  jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
  mkdir -p "$t/native"
  gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$aes_lib" "$aes_src"
fi

# Room's processor must not see the *_Impl classes the project checked in: it makes them again, and two copies in
# one javac run clash. They wait in target/src-impl until drop-generated-twins.sh puts them back for the compile.
rm -rf "$t/src-impl" && mkdir -p "$t/src-impl"
(cd "$t/src-active" && find . -type f -name '*_Impl.java' -printf '%P\n' | while read -r f; do
  mkdir -p "$t/src-impl/$(dirname "$f")" && mv "$f" "$t/src-impl/$f"
done)
