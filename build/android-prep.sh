#!/usr/bin/env bash
# Plain-Maven stand-in for the bits of the Android Gradle plugin that a
# Robolectric-hosted build needs.  Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin has copied the AARs (see pom.xml):
#
#   $BUILD_DIR/aar/main/*.aar   AARs the app compiles against (support 28, arch)
#   $BUILD_DIR/aar/test/*.aar   test-only AARs (androidx.test:monitor, ...)
#
# It
#   1. unzips every AAR into $BUILD_DIR/aar/unpacked/<name>/
#   2. puts classes.jar (and libs/*.jar) of each AAR on Maven's class path by
#      extracting it into target/classes (main AARs) or target/test-classes
#      (test AARs): Maven never puts an AAR (nor a jar inside one) on a class path
#   3. runs aapt (v1) once over src/main/res + every AAR's res/ to produce
#        - R.java for the app package and for every library that ships res/
#          and com.zalberia.common, whose code imports its own R (--extra-packages), all with the same ids
#        - $BUILD_DIR/android/resources.ap_   (binary resources + src/main/assets,
#          for Robolectric)
#        - $BUILD_DIR/android/AndroidManifest.xml (the "merged" manifest)
#
# Environment (set by the pom): BUILD_DIR MANIFEST RES_DIR ANDROID_JAR GEN_DIR
#   optional: AAPT (default: aapt), ASSETS_DIR
set -euo pipefail

: "${BUILD_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${ANDROID_JAR:?}" "${GEN_DIR:?}"
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || {
  echo "android-prep: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || {
  echo "android-prep: $ANDROID_JAR missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if there, else the JDK's jar tool (slower, but always present)
extract() { # extract ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$(readlink -f "$1")")
  fi
}

UNPACKED=$BUILD_DIR/aar/unpacked
OUT=$BUILD_DIR/android
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes
rm -rf "$UNPACKED" "$OUT" "$GEN_DIR"
mkdir -p "$UNPACKED" "$OUT" "$GEN_DIR" "$CLASSES" "$TEST_CLASSES"

res_args=()
packages=()
for kind in main test; do
  dest=$CLASSES; [ "$kind" = test ] && dest=$TEST_CLASSES
  shopt -s nullglob
  for aar in "$BUILD_DIR/aar/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$UNPACKED/$name
    extract "$aar" "$dir"
    # 2. the AAR's code onto the class path
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if [ "$(stat -c %s "$jar")" -le 22 ]; then      # zip with no entries
        echo "android-prep: WARNING: $name: $(basename "$jar") is empty (no classes)" >&2
        continue
      fi
      extract "$jar" "$dest"
    done
    [ "$kind" = test ] && continue        # test AARs carry no resources
    # 3. collect res/ folders and library packages for aapt.  An R class is
    #    made only for libraries that ship res/: in support 28 exactly those 9
    #    (appcompat-v7, design, transition, support-compat, recyclerview-v7,
    #    support-media-compat, coordinatorlayout, cardview-v7, percent) have
    #    code that uses its own R; the other 24 never do.  (R for all 33:
    #    +23 R.java, +22 MB of sources, +2 s of javac.)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
  shopt -u nullglob
done
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

# the "merged" manifest: support 28 library manifests only add <uses-sdk
# minSdkVersion=14> and (support-compat) application/@appComponentFactory,
# which the app manifest states itself, so the app manifest is used as is.
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

extra=$(printf '%s\n' com.zalberia.common "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && assets=(-A "$ASSETS_DIR")

# app res first: with several -S the first wins and later ones are overlays;
# --auto-add-overlay lets the overlays (the libraries) add new resources.
"$AAPT" package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" \
  -S "$RES_DIR" "${res_args[@]}" "${assets[@]}" \
  -I "$ANDROID_JAR" \
  -J "$GEN_DIR" \
  --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

echo "android-prep: $(ls "$BUILD_DIR/aar/main" | wc -l) main AARs, $(ls "$BUILD_DIR/aar/test" 2>/dev/null | wc -l) test AARs," \
     "$(find "$GEN_DIR" -name R.java | wc -l) R classes, $OUT/resources.ap_ ($(stat -c %s "$OUT/resources.ap_") bytes)"
