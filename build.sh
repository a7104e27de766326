#!/bin/bash
# Builds the app, then starts MainActivity on Robolectric.
set -e
[ -x /usr/bin/aapt ] && [ -f /usr/share/java/ivy.jar ] || { apt-get update -qq; apt-get install -y -qq aapt ivy; }
mkdir -p target/gen target/aar && cd target
java -jar /usr/share/java/ivy.jar -ivy ../ivy.xml -types jar aar bundle -retrieve 'lib/[artifact]-[revision].[ext]' >/dev/null
npm i --prefix . --no-save @capacitor/android@4.8.2 >/dev/null
cap=node_modules/@capacitor/android/capacitor/src/main
cp=$(ls lib/*.jar | tr '\n' :) res= pkgs=
for a in lib/*.aar; do
  d=aar/$(basename $a .aar); unzip -qo $a -d $d; cp+=$d/classes.jar:
  [ -d $d/res ] && res+=" -S $d/res"
  pkgs+=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2):
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $cap/res $res -A ../src/main/assets \
  -I lib/android-all-*.jar -J gen --custom-package com.getcapacitor.android --extra-packages ${pkgs%:} -F app.apk
javac -nowarn -d classes -cp "$cp" $(find ../src/main/java ../src/test/java $cap/java gen -name '*.java')
java -cp "classes:../src/test/resources:$cp" org.junit.runner.JUnitCore com.sylarex.apps.app80483.MainActivityTest
