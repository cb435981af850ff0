#!/bin/bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR to target/aar/. It
#   - puts each AAR's classes.jar and libs/*.jar into target/classes (so on compile + test class path),
#   - links all AARs' res/ and src/main/res with Debian's aapt2 against framework-res.apk (API 29),
#     ids pinned by src/main/res-ids.txt,
#   - writes R.java for the app, every library package and src/main/r-packages.txt (target/generated-sources/r),
#   - writes target/resources.ap_ and com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install aapt android-framework-res (aapt2 2.19 = Android 10), unzip, javap.
# Arg 1: the android-all jar (only its android.R constants are read).
set -euo pipefail
ANDROID_ALL=$1
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$FW" ] || { echo "android-res.sh: apt-get install -y aapt android-framework-res" >&2; exit 1; }
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
T=target W=target/android
rm -rf "$W" "$T/generated-sources/r" "$T/staged" "$T/classes"
# Sources: src/main/java and stubs/ staged into target/staged (the pom's source directory), less every path
# named in excluded-sources.txt (one per line, # comments): so javac and kotlinc leave out the same files.
mkdir -p "$T/staged"
cp -r src/main/java/. "$T/staged/"; if [ -d stubs ]; then cp -r stubs/. "$T/staged/"; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' excluded-sources.txt | while read -r p; do rm -rf "$T/staged/${p#src/main/java/}"; done
mkdir -p "$W/aar" "$W/flat" "$W/shim/res/values" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

overlays=() packages=()
for aar in "$T"/aar/*.aar; do
  d=$W/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2 2.19 predates <macro> (material >= 1.6): inline each @macro/x, then drop the definitions
    if grep -qs '<macro ' "$d/res/values/values.xml"; then
      sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>#s|@macro/\1\\b|\2|g#p' "$d/res/values/values.xml" > "$W/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -f "$W/macros.sed" -e '/<macro /d' {} +
    fi
    aapt2 compile --dir "$d/res" -o "$W/flat/${d##*/}.zip"
    overlays+=(-R "$W/flat/${d##*/}.zip")
  fi
  # a library whose R.txt is not empty reads its own R class: generate one for its package
  if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
# more packages the app's code imports R from (one per line), e.g. feature namespaces
if [ -f src/main/r-packages.txt ]; then packages+=($(cat src/main/r-packages.txt)); fi

# Public framework symbols added after API 29 (attr/lStar, color/system_*, ...) are not in
# framework-res.apk: declare them in a second, small "android" package, with their real ids from android-all.
aapt2 dump resources "$FW" | awk '/ PUBLIC$/ {print $3}' > "$W/fw29.names"
{ echo '<resources>'
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' | awk '
    NR == FNR { have[$0]; next }
    /class android\.R\$/ { type = /R\$attr/ ? "attr" : "color" }
    / static final int .* = / { name = $5; if (!((type "/" name) in have)) {
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", type, name, $7 + 0
        print (type == "attr") ? "<attr name=\"" name "\"/>" : "<color name=\"" name "\">#000</color>" } }' "$W/fw29.names" -
  echo '</resources>'; } > "$W/shim/res/values/public.xml"
echo '<manifest package="android"/>' > "$W/shim/AndroidManifest.xml"
aapt2 compile --dir "$W/shim/res" -o "$W/shim.zip"
aapt2 link --manifest "$W/shim/AndroidManifest.xml" -o "$W/shim.apk" "$W/shim.zip"

# Libraries as overlays (same-named declare-styleables are merged), the app last so it wins.
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FW" -I "$W/shim.apk" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R "$W/flat/app.zip" --stable-ids src/main/res-ids.txt \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --java "$T/generated-sources/r" --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
