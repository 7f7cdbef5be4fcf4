#!/bin/bash
# Makes the stand-in server's test certificate, self-signed for every name in build/hosts:
# <dir>/keystore.p12 (the server's key, -Dstandin.keystore) and <dir>/truststore.p12 (the client's trust,
# -Djavax.net.ssl.trustStore), both with the password "standin". Usage: make-cert.sh <dir>
set -e
dir=${1:?usage: make-cert.sh <dir>}
[ -f "$dir/keystore.p12" ] && [ -f "$dir/truststore.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/keystore.p12" "$dir/truststore.p12" "$dir/standin.cer"
san=$(grep -v '^#' "$(dirname "$0")/hosts" | tr -s ' \t' '\n' | grep -v '^[0-9.]*$' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
  -ext "san=$san,ip:127.0.0.1" -storetype PKCS12 -keystore "$dir/keystore.p12" -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$dir/keystore.p12" -storepass standin -file "$dir/standin.cer"
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -storetype PKCS12 \
  -keystore "$dir/truststore.p12" -storepass standin
rm -f "$dir/standin.cer"
