#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin in generate-sources.
#   1. unpack every AAR that Maven resolved (lists written by maven-dependency-plugin:build-classpath)
#   2. put their classes.jar + libs/*.jar on the class path by extracting them into
#      target/classes (main AARs) or target/test-classes (test-only AARs)
#   3. rewrite android.support.* references to androidx.* in extracted classes (mini "jetifier")
#   4. run aapt over app + AAR res/ dirs -> resources apk + final R.txt; RGen.java then writes R
#      classes (bytecode) for the app package and for every library package
#   5. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail

BASEDIR=${BASEDIR:?}; TARGET=${TARGET:?}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
OUT=$TARGET/android
TESTRES=$TARGET/generated-test-resources/android
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# target/classes and target/test-classes are rebuilt from scratch on every run: AAR classes are
# extracted into them, and stale classes of a previous library version must not survive an upgrade
rm -rf "$CLASSES" "$TEST_CLASSES"
mkdir -p "$OUT/aars" "$CLASSES" "$TEST_CLASSES" "$TESTRES/com/android/tools"
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }  # build-classpath writes no final newline
split "$OUT/aars-main.txt" > "$OUT/main.lst"
split "$OUT/aars-all.txt"  > "$OUT/all.lst"
grep -vxF -f "$OUT/main.lst" "$OUT/all.lst" > "$OUT/test.lst" || true

# --- 1+2: unpack AARs, extract their classes ----------------------------------------------------
# aapt (v1) rejects a few things that aapt2 accepts; patch our extracted copies of library res/
SANITIZE_VERSION=3
sanitize_res() { # parent-dir [res-dir-name]
  local f r=${2:-res}
  for f in "$1/$r"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -E -i \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
  # Debian's framework-res is API 29: drop resource dirs qualified for API 30+ (e.g. values-v31 of
  # Material >= 1.6 refers to @android:color/system_*); the runtime falls back to the unqualified ones
  for f in "$1/$r"/*-v[3-9][0-9]*; do
    [ -d "$f" ] && { echo "android-prep: dropped ${f#"$OUT"/} (API > 29)"; rm -rf "$f"; }
  done
  # aapt (v1) does not allow "@id/x" before the "@+id/x" that creates it
  for f in "$1/$r"/layout*/*.xml "$1/$r"/menu*/*.xml "$1/$r"/navigation*/*.xml "$1/$r"/xml*/*.xml; do
    [ -f "$f" ] && sed -i 's#="@id/#="@+id/#g' "$f"
  done
  return 0
}
: > "$OUT/res-dirs.lst"; : > "$OUT/asset-dirs.lst"; : > "$OUT/libs-r.tsv"
unpack_list() { # listfile classes-dest
  while read -r aar; do
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)  # groupTail.artifact-version
    dir=$OUT/aars/$name
    if [ "$(cat "$dir/.done" 2>/dev/null)" != "$SANITIZE_VERSION" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qqo "$aar" -d "$dir"; sanitize_res "$dir"; echo "$SANITIZE_VERSION" > "$dir/.done"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$2"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$2"; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then echo "$dir/res" >> "$OUT/res-dirs.lst"; fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then echo "$dir/assets" >> "$OUT/asset-dirs.lst"; fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then printf '%s\t%s\n' "$pkg" "$dir/R.txt" >> "$OUT/libs-r.tsv"; fi
  done < "$1"
}
unpack_list "$OUT/main.lst" "$CLASSES"
unpack_list "$OUT/test.lst" "$TEST_CLASSES"

# --- 3: mini jetifier for pre-AndroidX libraries -------------------------------------------------
if grep -rlq 'android/support/' --include='*.class' "$CLASSES"; then
  java -cp "$OUT/tools/*" "$BASEDIR/scripts/Jetify.java" "$CLASSES"
fi

# --- 4: aapt -> resources apk + final R.txt; R classes are written as bytecode by RGen --------------
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# aapt (v1) has no "navigation" resource type: stage the app's res/ with navigation*/ moved to xml*/
# and @navigation/ references rewritten; R.navigation.* is re-added below as an alias of R.xml.*
STAGE=$OUT/app-res; rm -rf "$STAGE"; cp -r "$APP_RES" "$STAGE"; : > "$OUT/nav-names.lst"
for d in "$STAGE"/navigation*; do
  [ -d "$d" ] || continue
  x=$STAGE/xml${d#"$STAGE"/navigation}; mkdir -p "$x"
  for f in "$d"/*.xml; do basename "$f" .xml >> "$OUT/nav-names.lst"; mv "$f" "$x/"; done
  rmdir "$d"
done
{ grep -rl '@navigation/' "$STAGE" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# R.id keeps the ViewIds values and R.drawable the DrawableResources values: ids.xml and
# public.xml are generated from those two files (each "name = number;" in them)
pairs() { grep -ohE '\b[A-Za-z_][A-Za-z0-9_]* = [0-9]+;' "$1" | tr -d ';' | awk '{printf "%s 0x%x\n", $1, $3}'; }
JAVA_SRC=$BASEDIR/src/main/java
{ echo '<resources>'; pairs "$JAVA_SRC/com/server/auditor/ssh/client/ViewIds.java" | awk '{print "    <item type=\"id\" name=\"" $1 "\"/>"}'; echo '</resources>'; } > "$STAGE/values/ids.xml"
{ echo '<resources>'
  pairs "$JAVA_SRC/com/server/auditor/ssh/client/ViewIds.java" | awk '{print "    <public type=\"id\" name=\"" $1 "\" id=\"" $2 "\"/>"}'
  pairs "$JAVA_SRC/app/res/drawable/DrawableResources.java" | awk '{print "    <public type=\"drawable\" name=\"" $1 "\" id=\"" $2 "\"/>"}'
  echo '</resources>'; } > "$STAGE/values/public.xml"
sanitize_res "$OUT" app-res
RES_ARGS=(-S "$STAGE"); while read -r d; do RES_ARGS+=(-S "$d"); done < "$OUT/res-dirs.lst"
ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
while read -r d; do ASSET_ARGS+=(-A "$d"); done < "$OUT/asset-dirs.lst"
rm -rf "$OUT/r-src"; mkdir -p "$OUT/r-src"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -I "$FRAMEWORK_RES" \
  -J "$OUT/r-src" -F "$OUT/resources.ap_" --output-text-symbols "$OUT" > "$OUT/aapt.log" 2>&1 || rc=$?
grep -v '^nothing matches overlay file' "$OUT/aapt.log" >&2 || true
[ "${rc:-0}" -eq 0 ] || { echo "aapt failed (exit $rc)" >&2; exit 1; }
sort -u "$OUT/nav-names.lst" | while read -r n; do
  awk -v n="$n" '$1=="int" && $2=="xml" && $3==n {print "int navigation " n " " $4}' "$OUT/R.txt"
done >> "$OUT/R.txt"
java -cp "$OUT/tools/*" "$BASEDIR/scripts/RGen.java" "$OUT/R.txt" "$APP_PKG" "$CLASSES" "$OUT/libs-r.tsv" "$OUT/rgen-skipped.txt"

# --- 5: Robolectric build-system API ------------------------------------------------------------
cat > "$TESTRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: $(wc -l < "$OUT/main.lst") main AARs, $(wc -l < "$OUT/test.lst") test-only AARs, $(wc -l < "$OUT/res-dirs.lst") res dirs"
