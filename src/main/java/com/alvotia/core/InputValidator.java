package com.alvotia.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class InputValidator {

    private static final int MIN_EMAIL_LENGTH = 3;
    private static final int MAX_EMAIL_LENGTH = 254;

    public static boolean isValidPostcode(
            @NonNull String postcode
    ) {
        // Keep in uppercase to validate letters
        postcode = postcode.replaceAll(" ", "").toUpperCase(Locale.getDefault());
        return postcode.matches(ServiceFactory.postcodePattern());
    }

    public static boolean isValidEmail(
            @NonNull String email
    ) {
        return email.length() >= MIN_EMAIL_LENGTH
                && email.length() <= MAX_EMAIL_LENGTH
                && email.matches(ServiceFactory.emailPattern());
    }

    public static boolean isValidPhone(
            @Nullable String phone
    ) {
        return phone != null
                && (matchesPhonePattern(phone) || matchesLocalPhone(phone));
    }

    public static boolean matchesLocalPhone(
            @NonNull String phone
    ) {
        return phone.matches(ServiceFactory.phonePattern());
    }

    public static boolean matchesPhonePattern(
            @NonNull String phone
    ) {
        return phone.matches(ServiceFactory.mobileWithCountryPattern())
                || phone.matches(ServiceFactory.mobilePattern())
                || phone.matches(ServiceFactory.landlinePattern())
                || phone.matches(ServiceFactory.landlineWithCountryPattern());
    }

    public static boolean isValidCpf(
            @NonNull String cpf
    ) {
        return CpfValidator.isValid(cpf);
    }

    public static boolean isValidDocument(
            @Nullable String document
    ) {
        return document != null
                && (isValidCpf(document)
                || isValidEmail(document)
                || isValidPostcode(document));
    }

    public static class CpfValidator {
        private static final int CPF_BASE_LENGTH = 9;
        private static final int CPF_LENGTH = 10;

        private CpfValidator() {
            // Do nothing
        }

        private static boolean isValidCpfString(@NonNull String cpf) {
            return hasValidCheckDigits(cpf);
        }

        private static String digitsOnly(@NonNull String cpf) {
            StringBuilder digitsOnly = new StringBuilder();
            char cpfChars[] = cpf.toCharArray();
            for (char c : cpfChars) {
                if (Character.isDigit(c)) {
                    digitsOnly.append(c);
                }
            }
            return digitsOnly.toString();
        }

        private static int digitValue(char digit) {
            return (digit - '0');
        }

        private static boolean allSameDigits(String cpf) {
            char uniqueDigit = cpf.charAt(0);
            for (int i = 1; i < cpf.length(); ++i) {
                if (uniqueDigit != cpf.charAt(i)) {
                    return false;
                }
            }
            return true;
        }

        private static boolean hasValidCheckDigits(@NonNull String cpf) {
            if (!cpf.matches(ServiceFactory.cpfPattern())) return false;

            String digitsOnly = digitsOnly(cpf);
            if (allSameDigits(digitsOnly)) return false;

            String baseCpf = digitsOnly.substring(0, CPF_BASE_LENGTH);
            String partialCpf = baseCpf + computeCheckDigit(baseCpf, CPF_LENGTH);
            String fullCpf = partialCpf + computeCheckDigit(partialCpf, CPF_LENGTH + 1);

            return digitsOnly.equals(fullCpf);
        }

        public static boolean isValid(@NonNull String cpf) {
            return isValidCpfString(cpf);
        }

        private static String computeCheckDigit(String cpfNumbers, int checkDigitPlace) {
            int summedValue = 0;
            int currPlace = checkDigitPlace;

            for (char cpfChar : cpfNumbers.toCharArray()) {
                summedValue += digitValue(cpfChar) * currPlace;
                if (--currPlace < 2) currPlace = 9;
            }

            summedValue %= 11;

            return summedValue < 2 ? "0" : Integer.toString(11 - summedValue);
        }
    }
}
