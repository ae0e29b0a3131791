#!/bin/bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in "initialize",
# after maven-dependency-plugin copied every AAR to target/aar/):
#  1. unzip each AAR; put its classes.jar (+ libs/*.jar) into target/classes
#  2. rewrite the few AAPT2-only constructs in library res that aapt1 (Android 10) rejects
#  3. aapt: app res + all AAR res -> target/resources.ap_ and R.java for the app package and
#     every library package that has resources; javac them straight into target/classes
#  4. write Robolectric's com/android/tools/test_config.properties (binary resources)
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# everything below target/classes is rebuilt on every run; stale Hilt classes there make kapt
# skip the Hilt component on a second non-clean build, so always start from scratch
rm -rf $T/classes $T/kotlin-classes $T/kapt-output $T/r-src $T/generated-sources/kapt $T/kaptStubs
mkdir -p $T/classes $T/r-src $T/test-classes/com/android/tools
RES=(-S src/main/res)
PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -s "$d"/R.txt ] || continue          # no resources of its own, no R class needed
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
  [ -d "$d"/res ] || continue
  rm -rf "$d"/res/*-v3[0-9]              # API 30+ res refer to attrs/colors framework-res 29 lacks
  find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
  find "$d"/res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # <macro> (material >= 1.7): inline each @macro/name reference, then drop the definitions
  grep -rlq '<macro ' "$d"/res && perl -e 'local $/; my %m; my @f = @ARGV;
    for (@f) { open my $h, "<", $_; my $s = <$h>; %m = (%m, $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) }
    for (@f) { open my $h, "<", $_; my $s = <$h>; close $h;
      $s =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; $s =~ s/\@macro\/([\w.]+)/$m{$1}/g;
      open $h, ">", $_; print $h $s; close $h }' $(grep -rlE '<macro |@macro/' "$d"/res)
  RES+=(-S "$d"/res)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${RES[@]}" \
  -A src/main/assets \
  -J $T/r-src --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" \
  -F $T/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r-src -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
P
