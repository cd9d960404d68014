#!/bin/sh
# Unpacks each AAR's classes into target/classes and links the app's resources with theirs (aapt makes R).
set -e
mkdir -p target/generated-sources/r target/classes target/aar-x
S="" P=""
for a in target/aar/*.aar; do
  n=$(basename "$a" .aar); d=target/aar-x/$n
  mkdir -p "$d" && (cd "$d" && unzip -o -q "../../aar/$n.aar")
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -o -q "../aar-x/$n/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  --auto-add-overlay --extra-packages "me.goldze.mvvmhabit$P" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
