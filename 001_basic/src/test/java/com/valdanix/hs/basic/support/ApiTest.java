package com.valdanix.hs.basic.support;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Drives the controllers through MockMvc against the test database, signed in as the shipped
 * administrator; every answer is read as a Result.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper json;

    @Autowired
    protected JdbcTemplate jdbc;

    private static String adminToken;

    /** Signs in with the form login, carrying no token, and returns the Result. */
    protected JsonNode signIn(String username, String password) throws Exception {
        return as(null, post("/login").param("username", username).param("password", password));
    }

    /** Signs in with the form login and returns the token of the new session. */
    protected String login(String username, String password) throws Exception {
        return signIn(username, password).path("data").path("token").asText(null);
    }

    protected String token() throws Exception {
        if (adminToken == null) {
            adminToken = login("admin", "admin123");
        }
        return adminToken;
    }

    /** Performs the request with the administrator's token and returns the Result as JSON. */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        request.header("token", token());
        String body = mvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return json.readTree(body);
    }

    /** Performs the request with the given token (none when null) and returns the Result as JSON. */
    protected JsonNode as(String token, MockHttpServletRequestBuilder request) throws Exception {
        if (token != null) {
            request.header("token", token);
        }
        return json.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** The import template filled in, below its header, with the data rows of an exported sheet. */
    protected static byte[] fill(byte[] template, byte[] exported) throws Exception {
        try (Workbook to = WorkbookFactory.create(new ByteArrayInputStream(template));
                Workbook from = WorkbookFactory.create(new ByteArrayInputStream(exported))) {
            Sheet sheet = to.getSheetAt(0);
            int header = sheet.getLastRowNum();
            for (Row row : from.getSheetAt(0)) {
                if (row.getRowNum() > 0) {
                    Row copy = sheet.createRow(header + row.getRowNum());
                    row.forEach(c -> {
                        if (c.getCellType() == CellType.NUMERIC) {
                            copy.createCell(c.getColumnIndex()).setCellValue(c.getNumericCellValue());
                        } else {
                            copy.createCell(c.getColumnIndex()).setCellValue(c.toString());
                        }
                    });
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            to.write(out);
            return out.toByteArray();
        }
    }

    protected JsonNode getJson(String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = get(url);
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(request);
    }

    protected JsonNode postJson(String url, Object body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)));
    }
}
