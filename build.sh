#!/bin/bash
# Builds the app and runs its test.
set -e
npm install --no-package-lock -s
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
S="-S $C/res" P=
for a in dep/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  if [ -s $d/R.txt ]; then P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); fi
done
sed -i 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/' dep/*/res/values/values.xml
mkdir -p gen classes/com/android/tools
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml $S -A $C/assets -A ../src/main/assets \
  -I dep/android-all-*.jar -J gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F app.apk
CP=$(echo dep/*.jar dep/*/classes.jar | tr ' ' :)
javac -nowarn -d classes -cp $CP $(find ../src/*/java $C/java gen -name '*.java')
printf 'android_resource_apk=app.apk\nandroid_merged_manifest=../src/main/AndroidManifest.xml\n' > classes/com/android/tools/test_config.properties
java -cp classes:$CP org.junit.runner.JUnitCore com.solretix.secretnotes.MainActivityTest
