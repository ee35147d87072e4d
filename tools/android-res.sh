#!/usr/bin/env bash
# Turns the AAR dependencies Maven resolved into things javac/kotlinc/surefire/Robolectric can use.
# Called by exec-maven-plugin in generate-sources (see pom.xml), after maven-dependency-plugin has
# written two ordered lists of .aar paths (Maven class-path order = pom declaration order):
#   target/aar/main-aars.txt   compile+provided AARs
#   target/aar/test-aars.txt   all AARs incl. test scope (test-only ones = difference)
# Outputs:
#   target/aar/x/<name>/                 each AAR unpacked (its res/ sanitised for aapt 1)
#   target/aar/classes/                  classes.jar (+ libs/*.jar) of every main AAR, unpacked
#   target/aar/test-classes/             same for test-only AARs (androidx.test:monitor, ...)
#   target/generated-sources/r/          R.java of the app package + one per AAR package
#   target/android/resources.ap_         binary resources apk (resources.arsc, compiled xml, manifest)
#   target/android/AndroidManifest.xml   "merged" manifest (= app manifest; AAR manifests are NOT merged)
#   target/android/R.txt                 text symbols
#   target/generated-test-resources/android/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=${1:?basedir}
OUT=${2:?build directory}
AAPT=${3:-aapt}
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${5:-$BASEDIR/src/main/AndroidManifest.xml}
RES=${6:-$BASEDIR/src/main/res}
ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

AAR=$OUT/aar
GEN=$OUT/generated-sources/r
AND=$OUT/android
TCFG=$OUT/generated-test-resources/android/com/android/tools
rm -rf "$AAR/x" "$AAR/classes" "$AAR/test-classes" "$GEN" "$AND" "$OUT/generated-test-resources/android"
mkdir -p "$AAR/x" "$AAR/classes" "$AAR/test-classes" "$GEN" "$AND" "$TCFG" "$OUT/classes"

read_list() { tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d'; }
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

APP_PKG=$(manifest_package "$MANIFEST")
declare -a RES_ARGS=() PKGS=()
declare -A MAIN_SEEN=()

unpack_classes() {  # $1 = unpacked aar dir, $2 = target class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

# aapt 1 (Android 10) cannot read some things AAPT2-era AARs contain; fix the unpacked copies:
#  - <id name="x"/>                        -> <item type="id" name="x"/>
#  - <attr name="android:foo" format=".."/> inside declare-styleable -> no format (aapt 1: "already defined")
#  - forward references @id/x in layouts  -> @+id/x                  (aapt 1: "No resource found")
sanitize_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
    -e 's#<id[[:space:]]+name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr[[:space:]]+name="(android:[^"]+)"[[:space:]]+format="[^"]*"#<attr name="\1"#g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  # things aapt 1 has no notion of; fail loudly rather than produce wrong resources
  if grep -rlE '<macro[[:space:]>]|<overlayable|<staging-public-group|android:lStar' "$res" >/dev/null 2>&1; then
    echo "android-res.sh: WARNING $res uses AAPT2-only syntax or API 31+ attributes:" >&2
    grep -rlE '<macro[[:space:]>]|<overlayable|<staging-public-group|android:lStar' "$res" >&2 || true
  fi
}

for aar in $(read_list "$AAR/main-aars.txt"); do
  name=$(basename "$aar" .aar)
  d=$AAR/x/$name
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  MAIN_SEEN[$aar]=1
  unpack_classes "$d" "$AAR/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize_res "$d/res"
    RES_ARGS+=(-S "$d/res")          # order matters: first -S wins (app res is given first below)
  fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  # a package whose R is checked in (androidx.cardview) keeps it: public.xml pins its numbers instead
  if [ -f "$BASEDIR/src/main/java/${pkg//.//}/R.java" ]; then pkg=""; fi
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && { [ -s "$d/R.txt" ] || [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; }; then
    case " ${PKGS[*]-} " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
  if grep -qE '<(provider|service|receiver|activity)[[:space:]]' "$d/AndroidManifest.xml"; then
    echo "android-res.sh: NOTE $name declares components in its manifest; they are not merged" >&2
  fi
done

for aar in $(read_list "$AAR/test-aars.txt"); do
  [ -n "${MAIN_SEEN[$aar]-}" ] && continue
  name=$(basename "$aar" .aar)
  d=$AAR/x/$name
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  unpack_classes "$d" "$AAR/test-classes"
done

# classes-only AARs (copied there by maven-dependency-plugin, e.g. support-compat for arouter-api):
# their classes.jar joins $AAR/classes WITHOUT overwriting (-n: androidx.core's copies of the shared
# android.support.v4 AIDL/ResultReceiver classes win); their res/ is ignored
for aar in "$AAR"/classes-only/*.aar; do
  [ -f "$aar" ] || continue
  d=$AAR/x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -q -o "$aar" classes.jar -d "$d"
  unzip -q -n "$d/classes.jar" -d "$AAR/classes"
done

declare -a EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi
declare -a ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

cp "$MANIFEST" "$AND/AndroidManifest.xml"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$AND/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$RES" ${RES_ARGS[@]+"${RES_ARGS[@]}"} \
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -J "$GEN" \
  --output-text-symbols "$AND" \
  ${EXTRA[@]+"${EXTRA[@]}"} \
  -F "$AND/resources.ap_"
{ set +x; } 2>/dev/null

# R.java from aapt 1 carries ~85% javadoc; drop it so javac/kotlinc parse less (optional)
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e 's#/\*.*?\*/##gs; s#\n[ \t]*\n#\n#g'

cat > "$TCFG/test_config.properties" <<PROPS
# read by Robolectric's DefaultManifestFactory (what AGP's includeAndroidResources writes)
android_merged_manifest=$AND/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R classes, $((${#RES_ARGS[@]} / 2)) AAR res dirs, $(ls "$AAR/x" | wc -l) AARs"
