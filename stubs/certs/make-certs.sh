#!/bin/sh
# Stand-in HRIS server for tests and the start command; not the real service: its certificates.
# Makes the stand-in CA (only if ca.p12 is absent), the server key pair and the JVM trust store.
# Run once and keep the outputs in the repo; to add a host name, edit the san= list and run again:
# the CA (and so the app's res/raw copies) stays the same. All PKCS12, password "changeit", 7300 days (~20 years).
set -eu
cd "$(dirname "$0")"
RAW=../../src/main/res/raw
PW=changeit
rm -f server.p12 server.csr server.pem truststore.p12

# 1. CA: self-signed, BasicConstraints CA:true (critical), keyCertSign/cRLSign
if [ ! -f ca.p12 ]; then
  keytool -genkeypair -alias stub-ca -keyalg RSA -keysize 2048 -validity 7300 \
    -dname "CN=Stub Test CA, O=Stub, C=US" \
    -ext bc:c=ca:true -ext ku:c=keyCertSign,cRLSign \
    -keystore ca.p12 -storetype PKCS12 -storepass $PW -keypass $PW
fi
keytool -exportcert -rfc -alias stub-ca -keystore ca.p12 -storepass $PW -file ca.pem

# 2. server key pair + CSR, signed by the CA with the SAN dNSNames the app calls
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 7300 \
  -dname "CN=hris.example, O=Stub, C=US" \
  -keystore server.p12 -storetype PKCS12 -storepass $PW -keypass $PW
keytool -certreq -alias server -keystore server.p12 -storepass $PW -file server.csr
keytool -gencert -alias stub-ca -keystore ca.p12 -storepass $PW -validity 7300 -rfc \
  -infile server.csr -outfile server.pem \
  -ext "san=dns:hris.example,dns:ess.example,dns:ess.payroll.example,dns:hr.portal.example,dns:portal.example,dns:selfservice.example,dns:cloud.example,dns:api.payroll.example,dns:localhost" \
  -ext bc:c=ca:false -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth
# the chain reply must find its issuer: import the CA first, then the signed certificate over the key entry
keytool -importcert -noprompt -alias stub-ca -keystore server.p12 -storepass $PW -file ca.pem
keytool -importcert -noprompt -alias server -keystore server.p12 -storepass $PW -file server.pem
keytool -delete -alias stub-ca -keystore server.p12 -storepass $PW   # keep only the key entry (with its 2-cert chain)

# 3. JVM trust store holding only the CA (for -Djavax.net.ssl.trustStore)
keytool -importcert -noprompt -alias stub-ca -keystore truststore.p12 -storetype PKCS12 -storepass $PW -file ca.pem

# 4. the CA certificate as three raw resources of the app (same CA, PEM)
cp ca.pem $RAW/ca_one.crt
cp ca.pem $RAW/ca_two.crt
cp ca.pem $RAW/ca_three.crt
rm -f server.csr
keytool -list -v -keystore server.p12 -storepass $PW | grep -E "Alias|Owner|Issuer|Valid|DNSName|Certificate chain length"
