/*
 * Spring Boot entry point that starts the application context, which picks up the identifier REST
 * controller in its subpackage.
 */
package com.lc.ibps.identifier;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class IdentifierApplication {

	public static void main(String[] args) {
		SpringApplication.run(IdentifierApplication.class, args);
	}
}
