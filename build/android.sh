#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin, see pom.xml).
#   resources: aapt links src/main/res with the AARs' res into R.java (for the app's R packages and
#              each AAR's package) and target/resources.ap_, and writes Robolectric's test_config.
#   test_classes: unpacks the classes of the AARs that only the tests use.
#   compile:   kotlinc (with kotlin-android-extensions) and javac compile src/main/java, less the
#              first-commit files listed in build/excluded.txt, and stubs/, into target/classes.
#              EXCLUDED=<file> names another list; KEEP_GOING=1 runs javac after a failed kotlinc.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$(realpath --relative-to=. "${BUILD_DIR:-target}")"
APP_PACKAGE=com.evratix.thinksnsplus
# R packages that the code imports besides the app's own
R_PACKAGES=com.evratix.baseproject:com.fenrerix.video
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

aar_dirs() { for d in "$T"/aar/*/; do [ -f "$d/AndroidManifest.xml" ] && echo "${d%/}"; done; }

resources() {
  for f in "$T"/aar-files/*.aar; do
    local d="$T/aar/$(basename "$f" .aar)"
    [ -d "$d" ] && [ ! "$f" -nt "$d" ] || { rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"; }
  done
  local gen="$T/generated-sources/r" packages="$R_PACKAGES" args=()
  rm -rf "$gen" && mkdir -p "$gen"
  for d in $(aar_dirs); do
    [ -d "$d/res" ] || continue
    args+=(-S "$d/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  done
  local assets=()
  [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res \
    "${args[@]}" "${assets[@]}" --extra-packages "$packages" -I "$FRAMEWORK" -F "$T/resources.ap_"
  mkdir -p "$T/test-config/com/android/tools"
  cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
}

compile() {
  local out="$T/classes" cp
  mkdir -p "$out"
  cp="$(cat "$T/classpath.txt")"
  for d in $(aar_dirs); do
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      cp="$cp:$PWD/$j"
      unzip -qo "$j" -x "META-INF/*" -d "$out" >/dev/null 2>&1 || [ $? -eq 11 ]
    done
  done
  # the first commit's files that are not yet in the build
  { grep -v '^\s*#' "${EXCLUDED:-build/excluded.txt}" || true; } | sed '/^\s*$/d' | sed 's|^|src/main/java/|' | sort > "$T/excluded.lst"
  find src/main/java stubs -name '*.java' -o -name '*.kt' 2>/dev/null | sort | comm -23 - "$T/excluded.lst" > "$T/sources.lst"
  find "$T/generated-sources/r" -name '*.java' >> "$T/sources.lst"
  grep '\.java$' "$T/sources.lst" > "$T/java.lst" || true
  if grep -q '\.kt$' "$T/sources.lst"; then
    java -Xmx2g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
      -Xplugin="$T/kotlinc/android-extensions.jar" \
      -P plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE \
      -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" \
      -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore -no-stdlib -no-reflect -jvm-target 1.8 -nowarn \
      -cp "$cp" -d "$out" @"$T/sources.lst" 2>&1 | tee "$T/kotlinc.log" || [ -n "${KEEP_GOING:-}" ]
  fi
  local rc=0
  javac -J-Xmx1500m -nowarn -Xlint:none -Xmaxerrs 100000 -proc:none -encoding UTF-8 -source 8 -target 8 \
    -cp "$out:$cp" -d "$out" @"$T/java.lst" > "$T/javac.log" 2>&1 || rc=$?
  grep -v '^warning: \[options\]\|^Note: \|^[0-9]* warnings\?$' "$T/javac.log" || true
  return $rc
}

# the classes of the AARs that only the tests use (Robolectric's androidx.test)
test_classes() {
  mkdir -p "$T/test-aar-classes"
  for f in "$T"/test-aar-files/*.aar; do
    [ -f "$f" ] && [ ! -d "$T/aar/$(basename "$f" .aar)" ] || continue
    unzip -p "$f" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -x "META-INF/*" -d "$T/test-aar-classes" >/dev/null 2>&1 || true
  done
  rm -f "$T/test-aar.jar"
}

"$@"
