#!/usr/bin/env bash
# Makes, once, the stand-in server's certificate for every host in stubs/hosts (target/stub-certs/server.p12)
# and the trust store the JVM is given (-Djavax.net.ssl.trustStore=target/stub-certs/trust.p12).
set -euo pipefail
cd "$(dirname "$0")/.."
dir=target/stub-certs
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (i > 2 ? "," : ""), $i}' stubs/hosts)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" \
    -keystore "$dir/server.p12" -storetype PKCS12 -storepass standin -keypass standin >/dev/null 2>&1
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass standin -file "$dir/standin.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$dir/standin.cer" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass standin >/dev/null 2>&1
