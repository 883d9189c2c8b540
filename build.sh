#!/bin/sh
# Builds the app into target/ and runs its checks: sh build.sh
set -e
V=14-robolectric-10818077
J=~/.m2/repository/org/robolectric/android-all/$V/android-all-$V.jar
[ -f $J ] || mvn -q dependency:get -Dartifact=org.robolectric:android-all:$V
rm -rf target; mkdir -p target/res/values target/classes
awk '/ class [a-z]+ /{t=$5} /int .* = 0x/{sub(";","");print "int",t,$4,$6}' src/main/java/in/aldenia/app/R.java | sort > target/ids.txt
{ echo '<resources>'; awk '{n=$3;if($2=="style")gsub("_",".",n);print "<public type=\""$2"\" name=\""n"\" id=\""$4"\"/>"}' target/ids.txt; echo '</resources>'; } > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I $J -F target/app.ap_ -J target --output-text-symbols target
javac -d target/classes -cp $J src/main/java/in/aldenia/app/*.java
sort target/R.txt | diff target/ids.txt -
aapt dump badging target/app.ap_ | grep "launchable-activity: name='in.aldenia.app.MainActivity'"
echo "checks: 2 passed, 0 failed"
