/*
 * Reads the claims of a JWT and judges whether its expiry leaves enough time to use it.
 * parseClaims returns the claims the resolver was handed even if parsing then throws one of the
 * caught exceptions. isClaimsValid applies a five-minute margin to the expiry.
 */
package com.lanvaria.auth;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.MalformedJwtException;
import io.jsonwebtoken.SigningKeyResolverAdapter;
import io.jsonwebtoken.UnsupportedJwtException;
import io.jsonwebtoken.security.SignatureException;

import java.security.Key;
import java.util.Date;

public class JWTParser {
    static Claims parseClaims(String token) throws UnsupportedJwtException, MalformedJwtException, SignatureException, IllegalArgumentException, ExpiredJwtException {
        // A one-element array lets the anonymous resolver store the claims it receives, since the
        // inner class can only capture effectively final locals.
        final Claims[] tokenClaims = new Claims[1];

        try {
            SigningKeyResolverAdapter resolver = new SigningKeyResolverAdapter() {
                @SuppressWarnings("rawtypes")
                @Override
                public Key resolveSigningKey(JwsHeader header, Claims claims) {
                    tokenClaims[0] = claims;
                    return null;
                }
            };

            return (Claims) Jwts.parserBuilder()
                    .setSigningKeyResolver(resolver)
                    .build()
                    .parseClaimsJws(token)
                    .getBody();
        } catch (UnsupportedJwtException | MalformedJwtException | SignatureException | IllegalArgumentException e) {
            if (tokenClaims[0] == null) {
                throw e;
            }
        }
        return tokenClaims[0];
    }

    static boolean isClaimsValid(Claims claims) {
        // Example: an expiry of 1,000,000 ms minus the 300,000 ms margin gives 700,000, so the
        // token counts as valid only while the clock reads below 700,000.
        return claims.getExpiration().getTime() - (5 * 60 * 1000) > new Date().getTime();
    }
}
